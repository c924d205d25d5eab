package oracle.jdevimpl.java.dependency.res;

import java.util.ListResourceBundle;

/**
 * The extension's resource bundle. No key is read yet, so it holds no entries.
 */
public class Bundle extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[0][];
    }
}
