/*
 * Gives Gson the generic type List of List of String, which erasure would otherwise lose.
 */
package app.popup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ChatHistoryToken extends TypeToken<List<? extends List<? extends String>>> {
}
