package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references to the views of around_cars_latlng (the cars-around-a-car screen), as
 * AroundCarsLatlngBindingInflater builds it. The radio buttons carry the search radius in metres.
 */
public final class ActivityAroundCarsLatlngBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView linChe;

  @NonNull
  public final ImageView i01;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RadioGroup rgDistance;

  @NonNull
  public final RadioButton rb2500;

  @NonNull
  public final RadioButton rb2000;

  @NonNull
  public final RadioButton rb500;

  @NonNull
  public final RadioButton rb3000;

  @NonNull
  public final RadioButton rb1500;

  @NonNull
  public final RadioButton rb1000;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView i13;

  public ActivityAroundCarsLatlngBinding(@NonNull LinearLayout rootView, @NonNull ImageView linChe,
      @NonNull ImageView i01, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull FrameLayout contentFrame, @NonNull RadioGroup rgDistance, @NonNull RadioButton rb2500,
      @NonNull RadioButton rb2000, @NonNull RadioButton rb500, @NonNull RadioButton rb3000,
      @NonNull RadioButton rb1500, @NonNull RadioButton rb1000, @NonNull RecyclerView recyclerView,
      @NonNull TextView i13) {
    this.rootView = rootView;
    this.linChe = linChe;
    this.i01 = i01;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentFrame = contentFrame;
    this.rgDistance = rgDistance;
    this.rb2500 = rb2500;
    this.rb2000 = rb2000;
    this.rb500 = rb500;
    this.rb3000 = rb3000;
    this.rb1500 = rb1500;
    this.rb1000 = rb1000;
    this.recyclerView = recyclerView;
    this.i13 = i13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
