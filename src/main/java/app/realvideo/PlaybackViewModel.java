/*
 * Holds the playback session for a streaming player and turns it into request URLs. buildUrl makes
 * a new session id each time it opens a stream. sendControlCommand later reuses that id with mode,
 * offset and seekTime, so a stream has to be opened before a command can name it. Control
 * responses and errors come back into this model through VideoStateCallback, and outside code
 * reads urlEvents only through observeEvents.
 */
package app.realvideo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.UUID;

import app.history.ToastViewModel;
import app.lazy.SynchronizedLazy;
import app.di.ViewUtils;
import app.log.AdapterFactory;
import app.util3.CommonUtilsKt;
import app.api.ApiClient;
import app.api.ApiConfig;
import app.util2.ScopeHolder;
import com.qc31.gd_gps.entity.KeyValue;
import io.reactivex.rxjava3.subjects.PublishSubject;
import app.util2.AppUtils;

import autodispose2.AutoDispose;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Observable;
public final class PlaybackViewModel extends ToastViewModel {
   /**
    * Built once from the account name (dots turned to underscores, then URL-encoded as UTF-8),
    * combined by concatThree with "*" and the encrypted password. It is embedded in every playback
    * URL.
    */
   public final String clientKey;
   public String host;
   public String streamType;
   public String channel;
   public String sessionId;
   public String seekTime;
   /**
    * Selects the command in sendControlCommand: 0 close, 1 pause, 2 fast, 3 back, 4 iframe, 5
    * resume. offset is used only by 2 and 3, and seekTime only by seek.
    */
   public int mode;
   public long timestamp;
   public int offset;
   public final MutableLiveData playState;
   public final MutableLiveData messageState;
   public String defaultSeek;
   public String tail;
   public final ArrayList<KeyValue> videoList;
   public final SynchronizedLazy<String> lazyValue;
   /** Playback URLs to load in place of the current one. */
   public final PublishSubject<String> urlEvents = PublishSubject.create();

   public PlaybackViewModel() throws UnsupportedEncodingException {
      super();
      this.clientKey = CommonUtilsKt.concatThree(
         URLEncoder.encode(com.bumptech.glide.AppSession.account.replace(".", "_"), "utf-8"),
         "*",
         com.bumptech.glide.AppSession.encryptedPassword
      );

      this.host = "";
      this.streamType = "1";
      this.channel = "";
      this.sessionId = "";
      this.seekTime = "";
      this.playState = new MutableLiveData();
      this.messageState = new MutableLiveData();
      this.defaultSeek = "";
      this.tail = "";
      this.videoList = new ArrayList<>();
      this.lazyValue = (SynchronizedLazy) ViewUtils.createUnsafeLazy(new AdapterFactory(25));
   }

   /**
    * Each call replaces sessionId with a fresh random UUID, and a null seekTime falls back to
    * defaultSeek. Example: host "H", clientKey "K", channel "3", streamType "1", seekTime "T" and
    * an empty tail give "H/httpflv.hplay.<uuid>.K.3.1.0.1.1.0.1.T.".
    */
   public final String buildUrl(String seekTime) {
      this.sessionId = UUID.randomUUID().toString();
      String base = this.host;
      String suffix = this.tail;
      String seek = seekTime == null ? this.defaultSeek : seekTime;
      return base
         + "/httpflv.hplay."
         + this.sessionId
         + "."
         + this.clientKey
         + "."
         + this.channel
         + "."
         + this.streamType
         + ".0.1.1.0.1."
         + seek
         + "."
         + suffix;
   }

   public final void sendControlCommand() {
      String url = "";
      // With no session id yet, the request goes out with an empty URL. Otherwise the URL is built
      // from host and "/httpflv.hctr".
      if (this.sessionId.length() != 0) {
         String base = CommonUtilsKt.concatTwo(this.host, "/httpflv.hctr");
         // Appends the command for the current mode; unknown modes seek
         switch (this.mode) {
            case 0:
               base = CommonUtilsKt.concatThree(base, ".close.", this.sessionId);
               break;
            case 1:
               base = CommonUtilsKt.concatThree(base, ".pause.", this.sessionId);
               break;
            case 2:
               // Example: mode 2 with offset 4 and sessionId "S" appends ".fast.S.4", and a
               // negative offset is appended with its minus sign.
               base = base + ".fast." + this.sessionId + "." + this.offset;
               break;
            case 3:
               base = base + ".back." + this.sessionId + "." + this.offset;
               break;
            case 4:
               base = CommonUtilsKt.concatThree(base, ".iframe.", this.sessionId);
               break;
            case 5:
               base = CommonUtilsKt.concatThree(base, ".resume.", this.sessionId);
               break;
            default:
               base = CommonUtilsKt.concatFive(
                  base, ".seek.", this.sessionId, ".", this.seekTime
               );
         }

         url = base;
      }

      Object config = ApiConfig.INSTANCE;
      ViewUtils.getApiHolder().getClass();
      Observable<String> request = ApiClient.Companion.fetchUrl(url);
      ScopeHolder wrapper = AppUtils.wrapProvider(this);
      // Result and error both go to VideoStateCallback, told apart by kinds 2 and 3.
      VideoStateCallback onResult = new VideoStateCallback(this, 2);
      VideoStateCallback onError = new VideoStateCallback(this, 3);
      // AutoDispose ties the subscription to the scope from wrapProvider, so the subscription ends
      // when that scope ends.
      request
          .to(AutoDispose.autoDisposable(wrapper
         .provider))
          .subscribe(onResult, onError);
   }

   /**
    * hide() returns a plain Observable, so callers can subscribe but cannot cast it back to push
    * URLs themselves.
    */
   public final Observable<String> observeEvents() {
      return this.urlEvents.hide();
   }
}
