/*
 * Stand-in for JDeveloper's API: a handle on a source element that keeps its URL and start offset
 * after the element is released.
 */
package oracle.jdeveloper.java.util;

import java.net.URL;

import oracle.javatools.parser.java.v2.model.SourceElement;

public class SourceElementHandle
{
    private SourceElement element;
    private URL url;
    private int offset;

    public SourceElementHandle(SourceElement element)
    {
        this.element = element;
        this.url = element.getURL();
        this.offset = element.getStartOffset();
    }

    public URL getURL()
    {
        return url;
    }

    public int getOffset()
    {
        return offset;
    }

    public SourceElement getElement()
    {
        return element;
    }

    public void release()
    {
        element = null;
    }
}
