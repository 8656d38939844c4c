package demo.pixlpark.mylibrary.models.payments.Assist;

/**
 * Receipt part of the Assist init reply. The app only hands it on as JSON and reads no field.
 */
public class Receipt {
}
