package app.ui.widget;

/** Called when the description part of a SwitchView is tapped. */
public interface DescCallback {
   void onDescClick();
}
