// Replacement for the networking library's request priority (RegistrationIntentService uses HIGH).
package unnamed;

public enum hj {
    HIGH
}
