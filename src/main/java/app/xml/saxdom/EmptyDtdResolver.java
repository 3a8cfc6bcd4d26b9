package app.xml.saxdom;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * An {@link EntityResolver} that replaces external DTDs with empty content.
 *
 * <ul>
 *   <li>If the <em>SYSTEM id</em> ends with {@code .dtd}, return an
 *       {@link InputSource} backed by an empty {@link StringReader}.</li>
 *   <li>Otherwise, return {@code null} to defer to the default resolver.</li>
 * </ul>
 *
 * <p>Matching is case-sensitive and based on the end of the SYSTEM id only
 * ({@code endsWith(".dtd")}).</p>
 */
public class EmptyDtdResolver implements EntityResolver {
    /**
     * If the SYSTEM id ends with {@code .dtd}, supply an empty DTD; else defer.
     *
     * @param publicId ignored
     * @param systemId the SYSTEM id of the external reference (expected to be non-null).
     * @return an {@link InputSource} with empty content for {@code .dtd}; otherwise {@code null}
     */
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        // Precondition: systemId is non-null, since endsWith on null throws NullPointerException.
        // Matching is case-sensitive, so "x.DTD" returns null.
        if (systemId.endsWith(".dtd") == false) {
            return null; // defer to default resolution
        }

        // Empty string => zero-length stream, read as an empty DTD.
        StringReader content = new StringReader("");
        return new InputSource(content);
    }
}
