/*
 * Gson model for an authentication reply. @SerializedName maps each JSON key, for example
 * user_name to userName, and success is read as an int.
 */
package app.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthResponse {
    @Expose @SerializedName("success")
    public int success;
    @Expose @SerializedName("user_name")
    public String userName;
    @Expose @SerializedName("message")
    public String message;
}
