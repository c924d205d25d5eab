/*
 * Declares no members of its own, so it behaves exactly as its parent class Bundle.
 */
package oracle.jdevimpl.java.dependency.res;

public class Bundle_en extends Bundle
{
}
