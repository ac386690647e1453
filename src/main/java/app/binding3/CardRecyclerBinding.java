/*
 * Groups a CardView root and its RecyclerView into one ViewBinding whose getRoot returns the card;
 * the constructor only stores the two references it is given.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
  public final CardView root;

  public final RecyclerView list;

  public CardRecyclerBinding(@NonNull CardView rootView, @NonNull RecyclerView recycler) {
    this.root = rootView;
    this.list = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
