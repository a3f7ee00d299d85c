/*
 * Static, stateless helpers, mostly for assembling text. The concat overloads return a new String
 * and the newStringBuilder overloads return a fresh builder for further appends. The append
 * methods write into the builder the caller passes and return its whole text, so that builder
 * keeps what was appended. The rest inflate a layout, show a snackbar, write a debug log line, or
 * append an object's identity string.
 */
package app.util;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import org.xmlpull.v1.XmlPullParser;

// Small shared helpers for building strings, inflating views and showing snackbars
public class AppUtils {

    /**
     * container is a view id looked up in the fragment's activity, and message is a string
     * resource id; the fragment must be attached, since getActivity() is null otherwise.
     */
    public static void showSnackbar(Fragment fragment, int container, int message , int length) {
        final Snackbar snack = Snackbar.make(fragment.getActivity().findViewById
                (container), message, length);
        snack.show();
    }

    @NonNull
    public static StringBuilder newStringBuilder(String first, String second) {
        // StringBuilder.append writes a null String as the text "null", so newStringBuilder(null,
        // "x") holds "nullx"; the concat overloads behave the same through +.
        return new StringBuilder().append(first).append(second);
    }

    @NonNull
    public static String concat(String first, String second) {
        return first + second;
    }

    @NonNull
    public static StringBuilder newStringBuilder(@NonNull String string) {
        return new StringBuilder().append(string);
    }

    @NonNull
    public static StringBuilder newStringBuilder(@NonNull String prefix, int number,
            @NonNull String suffix) {
        // For example, newStringBuilder("page ", 3, "/") holds "page 3/".
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    @NonNull
    public static StringBuilder newStringBuilder(int initialCapacity, String first, String second,
            String third, String fourth) {
        // initialCapacity only sets the builder's starting capacity; it is not part of the text.
        return new StringBuilder(initialCapacity).append(first).append(second).append(third)
                .append(fourth);
    }

    @NonNull
    public static String concat(int initialCapacity, String first, String second, String third,
            String fourth) {
        // A negative initialCapacity makes the StringBuilder constructor throw
        // NegativeArraySizeException; a value that is too small only costs a regrowth and never
        // changes the text.
        return new StringBuilder(initialCapacity).append(first).append(second).append(third)
                .append(fourth).toString();
    }

    @NonNull
    public static String concat(@NonNull String first, int second) {
        return first + second;
    }

    @NonNull
    public static String concat(String first, Object second) {
        // String concatenation turns a null second into "null" rather than throwing.
        return first + second;
    }

    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    @NonNull
    public static String concat(@NonNull String first, @NonNull Object second, @NonNull String third) {
        // second is turned into text with its toString().
        return first + second + third;
    }

    @NonNull
    public static String appendEnumField(@NonNull final StringBuilder detail,
            int number, @NonNull String delim, @NonNull Enum key, char splitter) {
        // Mutates detail: with an empty builder, number 3, delim ":", an enum constant named A and
        // splitter ',' the result is "3:A,".
        return detail.append(number).append(delim).append(key.name()).append(splitter)
                .toString();
    }

    @NonNull
    public static String appendObjectWithText(@NonNull StringBuilder stringBuilder,
            @NonNull Object object, @NonNull String delim) {
        return stringBuilder.append(object).append(delim).toString();
    }

    @NonNull
    public static String appendObject(@NonNull StringBuilder stringBuilder, Object instance,
            char splitter) {
        return stringBuilder.append(instance).append(splitter).toString();
    }

    @NonNull
    public static String appendString(@NonNull StringBuilder stringBuilder, String s,
            String last) {
        return stringBuilder.append(s).append(last).toString();
    }


    @NonNull
    public static String appendParserPosition(@NonNull final XmlPullParser parser,
            @NonNull final StringBuilder detail, @NonNull String text) {
        // getPositionDescription is the parser's own description of its current place in the
        // input, appended before text.
        return detail.append(parser.getPositionDescription()).append(text).toString();
    }


    public static int offsetLength(@NonNull Object object, int length) {
        // Length of the object's String.valueOf text plus length; a null object counts as "null",
        // so offsetLength(null, 2) is 6 and offsetLength(123, 2) is 5.
        return String.valueOf(object).length() + length;
    }

    public static View inflateLayout(@NonNull ViewGroup parent, int layout, ViewGroup root,
            boolean attachToRoot) {
        // Only the inflater's context comes from parent; the view is inflated against root, and
        // with attachToRoot true LayoutInflater returns root rather than the new view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    @NonNull
    public static StringBuilder newStringBuilder(@NonNull String prefix, @NonNull Object text,
            @NonNull String suffix) {
        final StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder.append(prefix).append(text).append(suffix);
    }

    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    @NonNull
    public static String concat(@NonNull String first, @NonNull Object second,
            @NonNull String third, @NonNull Object fourth) {
        return first + second + third + fourth;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static String concat(@NonNull String first, @NonNull String second,
            @NonNull String third) {
        return first + second + third;
    }

    @NonNull
    public static String concat(int initialCapacity, String first, int second) {
        return new StringBuilder(initialCapacity).append(first).append(second).toString();
    }

    @NonNull
    public static String concat(int initialCapacity, String first, int second, String third,
            int fourth) {
        return new StringBuilder(initialCapacity).append(first).append(second).append(third)
                .append(fourth).toString();
    }

    @NonNull
    public static String concat(int initialCapacity, String first, String second) {
        return new StringBuilder(initialCapacity).append(first).append(second).toString();
    }

    @NonNull
    public static String concat(int initialCapacity, @NonNull String first, @NonNull String second,
            @NonNull String last) {
        return new StringBuilder(initialCapacity).append(first).append(second).append(last)
                .toString();
    }

    public static void logDebug(@NonNull StringBuilder stringBuilder, @NonNull Object object,
            @NonNull String tag) {
        // The builder keeps the appended object after logging.
        Log.d(tag, stringBuilder.append(object).toString());
    }


    public static void appendObjectIdentity(@NonNull Class type, @NonNull StringBuilder sb,
            char separator, @NonNull Object impl, @NonNull String suffix) {
        // Builds the type name, the separator, then the identity hash in lowercase hex, in the
        // default Object.toString() shape when the separator is '@'; an identity hash of 255 gives
        // "ff".
        sb.append(type.getName()).append(separator).append(Integer.toHexString(
                System.identityHashCode(impl))).append(suffix);
    }
}
