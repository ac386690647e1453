/*
 * A single static array holds three platform attribute ids followed by nine numeric ids, in a
 * fixed order.
 */
package app.attrs;

/** Attribute ids of a styleable. */
public abstract class StyleableAttributes {

  public static final int[] attributeIds = {
    android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, 2130969182, 2130969183, 2130969184, 2130969185,
    2130969186, 2130969357, 2130969733, 2130969827, 2130969839
  };
}
