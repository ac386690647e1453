/*
 * A RecyclerView holder whose public image field the constructor leaves null, so it must be
 * assigned before use.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
	public ImageView image;

	public PhotoViewHolder(View view) {
		super(view);
	}
}
