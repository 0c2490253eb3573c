package unnamed;

/** Another name of ValueSource. */
public interface CellValue extends ValueSource {
}
