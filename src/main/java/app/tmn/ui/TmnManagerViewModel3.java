/*
 * A view model for the terminal list: it keeps the search keyword, the lists and the LiveData that
 * screens observe, plus a changed flag. loadData turns on loading, requests the terminal list for
 * the current keyword, maps the response and passes the result to TmnLoadCallback, while failures
 * go to the inherited error handler.
 */
package app.tmn.ui;

import java.util.ArrayList;

import app.api.ApiConfig;
import app.api.ApiSchedulers;
import app.api.ResponseMapper2;
import com.qc31.gd_gps.entity.HBaseBean;
import app.di.ViewUtils;
import app.history.ToastViewModel;
import app.util2.AppUtils;

import io.reactivex.rxjava3.core.CompletableSource;
import autodispose2.AutoDispose;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Observable;
public final class TmnManagerViewModel3 extends ToastViewModel {
   public final ArrayList items = new ArrayList();
   public final MutableLiveData tmnsLiveData = new MutableLiveData();
   public String keyword = "";
   /**
    * The delete screen's listener sets and clears choose flags on this list and posts it through
    * tmnsLiveData.
    */
   public final ArrayList chosenTmns = new ArrayList();
   public final MutableLiveData messageLiveData = new MutableLiveData();
   /**
    * Starts false; the delete screen reads it when closing to decide whether to make its extra
    * call.
    */
   public boolean changed;

   public final void loadData() {
      this.setLoading(true);
      // Touches the API config so it is initialised before the request.
      Object config = ApiConfig.INSTANCE;
      // Each call reads keyword as it is at that moment, so keyword must be set before loadData is
      // called.
      Observable<?> source = ViewUtils.api().getApi().getTmnListByTeam(this.keyword)
         .compose(ApiSchedulers.<HBaseBean>ioToMain()).map(ResponseMapper2.TMN_MANAGER);
      CompletableSource scheduler = AppUtils.wrapProvider(this).target;
      final TmnLoadCallback callback = new TmnLoadCallback(this, 1);
      final Consumer errorHandler = this.getErrorHandler();
      // AutoDispose disposes the subscription when the scope completes, so a response that arrives
      // after that never reaches the callback.
      source.to(AutoDispose.autoDisposable(scheduler)).subscribe(callback, errorHandler);
   }
}
