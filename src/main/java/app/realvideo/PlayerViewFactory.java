/*
 * Supplies the UI pieces a RealPlayerActivity creates on demand, one Function0 per kind, each
 * bound to the same activity. Kinds 1, 2 and 3 build VideoTypeFragment, TalkFragment and
 * ChannelFragment around RealVideoAction2 callbacks or a nested factory. Kind 4 builds
 * OperaMenuPopup, kind 0 resets the talk controls, and any other kind inflates a MorePopupWindow.
 * Every call creates a new object, so any caching has to happen in the caller.
 */
package app.realvideo;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qc31.amap.ui.player.RealPlayerActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.videos.OperaMenuPopup;

import app.alarm2.ChannelFragment;
import app.alarm2.TalkFragment;
import app.alarm2.VideoTypeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class PlayerViewFactory implements Function0
{
   public final int kind;
   public final RealPlayerActivity activity;

   public PlayerViewFactory( RealPlayerActivity activity, int kind )
   {
      this.kind = kind;
      this.activity = activity;
   }


   /**
    * Kind 0 returns Unit because it only changes activity state; the other kinds return the
    * fragment or popup they built.
    */
   @Override
   public final Object invoke()
   {
      switch( this.kind )
      {
         case 0:
            return invokeTwo();
         case 1:
            return invokeOne();
         case 2:
         {
            RealPlayerActivity activity = this.activity;
            // The talk fragment gets a kind-0 factory, so invoking it hides the talk layout and
            // hint and resets talkIndex on the activity.
            PlayerViewFactory factory = new PlayerViewFactory(
                  activity, 0 );
            return new TalkFragment( factory );
         }
         case 3:
         {
            RealPlayerActivity activity = this.activity;
            RealVideoAction2 action = new RealVideoAction2( activity, 0 );
            return new ChannelFragment( action );
         }
         case 4:
         {
            RealPlayerActivity activity = this.activity;
            return new OperaMenuPopup( activity );
         }
         default:
            return invokeDefault();
      }
   }

   private Object invokeOne()
   {

      RealPlayerActivity activity = this.activity;
      // RealVideoAction2 kinds 2 and 3 serve as the fragment's two callbacks, in the order the
      // VideoTypeFragment constructor takes them.
      RealVideoAction2 onCancel = new RealVideoAction2( activity, 2 );
      RealVideoAction2 onConfirm = new RealVideoAction2( activity, 3 );
      return new VideoTypeFragment( onCancel, onConfirm );
   }

   private Object invokeDefault()
   {
      RealPlayerActivity activity = this.activity;
      // All six menu entries share one RealVideoAction2 of kind 1. Each entry's listener is built
      // with that action, the popup and a code of its own.
      RealVideoAction2 action = new RealVideoAction2( activity, 1 );
      MorePopupWindow popup = new MorePopupWindow();
      LayoutInflater inflater = LayoutInflater.from( activity );
      View bindingRoot = inflater
            .inflate( R.layout.player_view, null, false );
      // As in InputPopup, viewId moves ahead before each lookup, so the exception names the first
      // of text1 to text6 that is absent.
      int viewId = R.id.text1;
      TextView text1 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.text1);
      if( text1 != null )
      {
         viewId = R.id.text2;
         TextView text2 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.text2);
         if( text2 != null )
         {
            viewId = R.id.text3;
            TextView text3 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.text3);
            if( text3 != null )
            {
               viewId = R.id.text4;
               TextView text4 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.text4);
               if( text4 != null )
               {
                  viewId = R.id.text5;
                  TextView text5 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.text5);
                  if( text5 != null )
                  {
                     viewId = R.id.text6;
                     TextView text6 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.text6);
                     if( text6 != null )
                     {
                        popup.setContentView( (FrameLayout)bindingRoot );
                        popup.setClippingEnabled( false );
                        popup.setFocusable( true );
                        // A width and height of -2 are WRAP_CONTENT, so the popup takes the size
                        // of its content, and the zero color gives it a transparent background.
                        popup.setBackgroundDrawable( new ColorDrawable( 0 ) );
                        popup.setWidth( -2 );
                        popup.setHeight( -2 );
                        popup.setAnimationStyle( R.style.PopupAnimFade );

                        // The codes do not follow view order: text1 gets 2, text2 gets 1, text3
                        // gets 5, text4 gets 3, text5 gets 4 and text6 gets 0. Keep this mapping
                        // when editing the layout.
                        text1.setOnClickListener( new DismissClickListener( (kotlin.jvm.functions.Function1) action, popup, 2 ) );
                        text2.setOnClickListener( new DismissClickListener( (kotlin.jvm.functions.Function1) action, popup, 1 ) );
                        text4.setOnClickListener( new DismissClickListener( (kotlin.jvm.functions.Function1) action, popup, 3 ) );
                        text3.setOnClickListener( new DismissClickListener( (kotlin.jvm.functions.Function1) action, popup, 5 ) );
                        text5.setOnClickListener( new DismissClickListener( (kotlin.jvm.functions.Function1) action, popup, 4 ) );
                        text6.setOnClickListener( new DismissClickListener( (kotlin.jvm.functions.Function1) action, popup, 0 ) );
                        return popup;
                     }
                  }
               }
            }
         }
      }

      String missingId = bindingRoot.getResources().getResourceName( viewId );
      throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
   }

   private Object invokeTwo()
   {
      RealPlayerActivity activity = this.activity;
      // Hides both talk views, sets talkIndex to -1 and deselects the talk button, which clears
      // the talk selection.
      activity.getBinding().talkLayout.setVisibility( View.GONE );
      activity.getBinding().talkHint.setVisibility( View.GONE );
      activity.talkIndex = -1;
      activity.getBinding().talkButton.setSelected( false );
      return Unit.INSTANCE;
   }
}
