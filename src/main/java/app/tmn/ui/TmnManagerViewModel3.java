package app.tmn.ui;

import java.util.ArrayList;

import app.api.ApiConfig;
import app.di.ViewUtils;
import app.history.ToastViewModel;
import app.lifecycle.AppUtils;

/**
 * Holds the terminal list, the current choices and the search keyword.
 */
public final class TmnManagerViewModel3 extends ToastViewModel {
   public final ArrayList items = new ArrayList();
   public final androidx.lifecycle.C_2 tmnsLiveData = new androidx.lifecycle.C_2();
   /**
    * Starts non-null, so it can go straight into the query.
    */
   public String keyword = "";
   public final ArrayList chosenTmns = new ArrayList();
   public final androidx.lifecycle.C_2 messageLiveData = new androidx.lifecycle.C_2();
   public boolean changed;

   public final void loadData() {
      // Loading is set before the request, so the UI shows it before any result or error.
      this.setLoading(true);
      // Touches the API config so it is initialised before the request.
      Object config = ApiConfig.INSTANCE;
      B5.a_2 source = ViewUtils.api().queryTmnList(this.keyword);
      y5.a_2 scheduler = (y5.a_2)AppUtils.wrapProvider(this).target;
      final TmnLoadCallback callback = new TmnLoadCallback(this, 1);
      // Results go to the kind 1 load callback and failures to the shared error handler.
      final t5.a_2 errorHandler = this.getErrorHandler();
      (new B5.a_2(source, scheduler, 5)).n(callback, errorHandler);
   }
}
