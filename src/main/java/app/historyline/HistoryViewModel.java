package app.historyline;



import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
public final class HistoryViewModel extends ViewModel {
    /**
     * Dates start as empty strings rather than null.
     */
    public String startDate = "";
    public String endDate = "";
    public String selectedDate = "";

    public final MutableLiveData startTime = new MutableLiveData();
    public final MutableLiveData endTime = new MutableLiveData();

    /** The track being shown (a HistoryLine), under the name the playback map reads it by. */
    public final MutableLiveData historyData = startTime;
}
