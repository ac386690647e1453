package app.massage;

import androidx.lifecycle.C_2;
import androidx.lifecycle.ViewModel;

/**
 * Keeping signal in a ViewModel lets it survive configuration changes of the owning screen.
 */
public final class MessageViewModel extends ViewModel {
    public final C_2 signal = new C_2();
}
