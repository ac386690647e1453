package app.historyline;

import androidx.lifecycle.C_2;
import androidx.lifecycle.S_2;

public final class HistoryViewModel extends S_2 {
    /**
     * Dates start as empty strings rather than null.
     */
    public String startDate = "";
    public String endDate = "";
    public String selectedDate = "";

    public final C_2 startTime = new C_2();
    public final C_2 endTime = new C_2();
}
