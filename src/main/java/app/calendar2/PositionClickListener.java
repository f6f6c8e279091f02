package app.calendar2;

public interface PositionClickListener {
   /**
    * Receives an index, not a date. Callers map it to a day themselves.
    */
   void onPositionClick(int position);
}
