package unnamed;

/** Holds a dashboard's values between edits. */
public class ZeroGDataModel {
}
