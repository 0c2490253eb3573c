package unnamed;

/** The designer's locale setting under its other name. */
public class ZeroGLocale extends LocaleSettings {
}
