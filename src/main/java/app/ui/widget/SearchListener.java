/*
 * Callback that receives the search text when a search is made.
 */
package app.ui.widget;

public interface SearchListener {
   void onSearch(String text);
}
