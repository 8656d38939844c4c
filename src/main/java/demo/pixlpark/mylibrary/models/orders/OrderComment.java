/*
 * Gson-mapped model of one comment on an order, with id, text, author, creation date as a string,
 * unread flag and an isUser flag. isError is a local flag outside the JSON mapping annotations and
 * starts as false. Equality and hashing use the same five fields, so instances work as set or map
 * keys as long as those fields stay unchanged.
 */
package demo.pixlpark.mylibrary.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class OrderComment {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("createdUser")
    @Expose
    private String createdUser;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * unread and isUser are boxed, so they stay null when the JSON omits them. Callers that unbox
     * them risk a NullPointerException.
     */
    @SerializedName("unread")
    @Expose
    private Boolean unread;
    @SerializedName("isUser")
    @Expose
    private Boolean isUser;

    /**
     * Carries no SerializedName or Expose, unlike the mapped fields.
     */
    private Boolean isError = false;

    public Boolean isError() {
        return isError;
    }

    public void setError(Boolean error) {
        isError = error;
    }

    /**
     * May return null if the isUser key was absent.
     */
    public Boolean isUser() {
        return isUser;
    }

    public void setUser(Boolean isUser) {
        this.isUser = isUser;
    }

    /**
     * Boxes the primitive id, so the result is never null.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Unboxes into the int field, so passing null throws a NullPointerException.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Boolean getUnread() {
        return unread;
    }

    public void setUnread(Boolean unread) {
        this.unread = unread;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof OrderComment)) {
            return false;
        } else {
            OrderComment orderComment = (OrderComment) obj;
            // Compares id, body, createdUser, createdDate and isUser; unread and isError are
            // ignored. body, createdDate and isUser may be null. A null
            // createdUser makes two distinct objects unequal.
            return id == orderComment.id && Objects.equals(body, orderComment.body) && createdUser != null && createdUser.equals(orderComment.createdUser) && Objects.equals(createdDate, orderComment.createdDate) && Objects.equals(isUser, orderComment.isUser);
        }
    }

    /**
     * Hashes exactly the fields equals compares, keeping equal objects on equal hashes. unread and
     * isError can change without moving an instance in a HashSet.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, body, createdUser, createdDate, isUser);
    }

    /**
     * Lists every field, including the unmapped isError.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("OrderComment{");
        sb.append("id=").append(id);
        sb.append(", body='").append(body).append('\'');
        sb.append(", createdUser='").append(createdUser).append('\'');
        sb.append(", createdDate='").append(createdDate).append('\'');
        sb.append(", unread=").append(unread);
        sb.append(", isUser=").append(isUser);
        sb.append(", isError=").append(isError);
        sb.append('}');
        return sb.toString();
    }
}
