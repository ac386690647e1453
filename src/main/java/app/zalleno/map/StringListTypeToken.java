/*
 * A Gson type token that captures a list-of-string-lists generic type for use at runtime.
 */
package app.zalleno.map;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends List<? extends String>>> {
}
