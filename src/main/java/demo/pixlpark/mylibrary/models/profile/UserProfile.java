/*
 * Read-only holder for a user's profile as Gson fills it from JSON: name, email, phone and a
 * nested balance. There are only getters, so values come solely from deserialization, and any key
 * missing from the JSON leaves its field null.
 */
package demo.pixlpark.mylibrary.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class UserProfile {
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("balanceInfo")
    @Expose
    private BalanceInfo balanceInfo;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public BalanceInfo getBalanceInfo() {
        return balanceInfo;
    }

    /**
     * Nested object under the balanceInfo key. BigDecimal keeps the exact decimal text of the
     * amount instead of rounding it through a double.
     */
    public static class BalanceInfo {
        @SerializedName("balance")
        @Expose
        private BigDecimal balance;

        public BigDecimal getBalance() {
            return balance;
        }
    }
}
