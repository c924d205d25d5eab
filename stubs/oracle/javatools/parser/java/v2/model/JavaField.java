/*
 * Stand-in for JDeveloper's API: a field and its element in the source.
 */
package oracle.javatools.parser.java.v2.model;

public interface JavaField
{
    SourceElement getSourceElement();
}
