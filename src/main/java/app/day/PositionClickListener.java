/*
 * Callback for a click identified only by its integer position.
 */
package app.day;

public interface PositionClickListener {
   void onPositionClick(int position);
}
