/*
 * A single static counter that lives for the process; despite its name the class extends nothing
 * and is not an activity.
 */
package appdeveloper2.menhairstyle.Acitivity;

/**
 * Holds the count of Rate taps in the rate dialog (MyCreation).
 */
public class ShareActivity {
    public static int rateCount;
}
