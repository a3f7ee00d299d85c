/*
 * Gson model for a login reply, holding an int success value and the user_name value as userName.
 */
package app.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResult {
    @Expose @SerializedName("success")
    public int success;
    @Expose @SerializedName("user_name")
    public String userName;
}
