/*
 * Gson model for one currency exchange entry. Its fields are filled from the currency_exchange_*
 * JSON keys and read through plain getters.
 */
package app.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyExchange {
    @Expose @SerializedName("id")
    public int id;
    @Expose @SerializedName("currency_exchange_name")
    public String name;
    @Expose @SerializedName("currency_exchange_image")
    public String image;
    /**
     * Buying and selling are String fields, so any numeric use has to parse them first. A value
     * that does not parse would fail there, not during deserialization.
     */
    @Expose @SerializedName("currency_exchange_buying")
    public String buying;
    @Expose @SerializedName("currency_exchange_selling")
    public String selling;

    public String getBuying() {
        return buying;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getSelling() {
        return selling;
    }
}
