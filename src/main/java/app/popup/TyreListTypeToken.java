package app.popup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The tyre list of a car's exts (key c8): one [position, values...] row per tyre. */
public final class TyreListTypeToken extends TypeToken<List<List<String>>> {
}
