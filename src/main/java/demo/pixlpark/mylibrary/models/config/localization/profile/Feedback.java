package demo.pixlpark.mylibrary.models.config.localization.profile;

/**
 * The "feedback" section of the profile localization. Profile only keeps it; no label is read from it.
 */
public class Feedback {
}
