package unnamed;

/** GuiUtil under the name the project-information card uses. */
public class GuiUtils extends GuiUtil
{
}
