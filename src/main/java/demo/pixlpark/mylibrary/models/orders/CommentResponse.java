package demo.pixlpark.mylibrary.models.orders;

/**
 * Reply to a sent comment. The app only checks that the call succeeded, so no field is read.
 */
public class CommentResponse {
}
