package app.xml.saxdom;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * A lightweight {@link EntityResolver} that maps PUBLIC and SYSTEM identifiers to local URIs.
 *
 * <h2>Precedence and rules</h2>
 * <ol>
 *   <li><strong>SYSTEM as file URL:</strong> If a SYSTEM id is a {@code file:}
 *       URL that can be opened, return that id directly. This overrides any PUBLIC id.</li>
 *   <li><strong>PUBLIC id lookup:</strong> Otherwise, if a PUBLIC id is given, return its
 *       registered mapping, or {@code null} if it has none.</li>
 *   <li><strong>SYSTEM id lookup:</strong> Otherwise, if a SYSTEM id is given, use a SYSTEM id
 *       mapping:
 *       <ul>
 *         <li>Exact SYSTEM id match via {@link #addSystemMapping}</li>
 *         <li>Suffix match: first registered SYSTEM id in {@link #systemIdSuffixes} that
 *             {@code systemId.endsWith(...)}</li>
 *       </ul>
 *       If neither matches, return an {@link InputSource} for the original SYSTEM id.
 *   </li>
 *   <li><strong>Default:</strong> With neither id, return {@code null}.</li>
 * </ol>
 *
 * <p><strong>Notes:</strong></p>
 * <ul>
 *   <li>The file check uses {@link URL} parsing and {@code openStream()} to verify reachability.</li>
 *   <li>If several registered SYSTEM ids could match the same SYSTEM id as suffixes, the
 *       earliest registered one wins.</li>
 * </ul>
 */
public class CatalogEntityResolver implements EntityResolver {

    // PUBLIC id → local URI string
    private Map publicIdMap = new HashMap();

    // SYSTEM id (exact and suffix) → local URI string
    private Map systemIdMap = new HashMap();

    // Ordered list of SYSTEM id suffixes (duplicates allowed, matches earliest-first)
    private List systemIdSuffixes = new ArrayList();

    /**
     * No registered mappings.
     */
    public CatalogEntityResolver() {}

    /**
     * Register a batch of SYSTEM id and PUBLIC id mappings.
     *
     * <p>SYSTEM ids are also added to {@link #systemIdSuffixes} to support “ends with”
     * matching on subsequent lookups.</p>
     *
     * @param system a 2D array of pairs: { { systemId, localUri }, ... } or {@code null}
     * @param pub    a 2D array of pairs: { { publicId, localUri }, ... } or {@code null}
     */
    private void registerAll(String [][] system, String [][] pub) {
        // Each row must have at least two entries; entries after the second are ignored.
        if (system != null) {
            // Unused list.
            List systemIdList = new ArrayList();
            for (int i=0; i<system.length; i++) {
                // Row order sets suffix precedence, because each SYSTEM id is appended to the
                // suffix list in turn.
                addSystemMapping(system[i][0], system[i][1]);
            }
        }

        if (pub != null) {
            for (int i=0; i<pub.length; i++) {
                addPublicMapping(pub[i][0], pub[i][1]);
            }
        }
    }

    /**
     * Check whether a SYSTEM id is a {@code file} URL that can be opened.
     *
     * @param id an absolute SYSTEM id, e.g. {@code file:/path/to/foo.dtd}
     * @return {@code true} if the id is parseable as a {@link URL}, uses the {@code file} scheme,
     *         and can be opened for reading; {@code false} otherwise
     */
    private boolean isReachableFile(String id) {
        try {
            // MalformedURLException is an IOException, so ids that do not parse as URLs, such as
            // bare relative paths, return false.
            URL file = new URL(id);
            // URLs that are not file: URLs are never opened here.
            if ("file".equals(file.getProtocol())) {
                // The stream is opened only to test existence and closed at once; this runs on
                // every resolveEntity call that has a SYSTEM id.
                file.openStream().close();
                // Only reached if openStream() did not throw.
                return true;
            }
        }
        catch (IOException exc) {
            // Fall through — caller will try other resolution strategies.
        }
        return false;
    }

    /**
     * Resolve a SYSTEM id to a local URI string using exact match or “ends with” rules.
     *
     * @param systemId a SYSTEM id to resolve
     * @return the mapped local URI (as a String) if an exact or suffix mapping exists; otherwise {@code null}
     */
    private String findSuffixMapping(String systemId){
        // An exact match wins over any suffix match.
        String result = (String) systemIdMap.get(systemId);

        if (result == null) {
            int size = systemIdSuffixes.size();
            for (int i=0; i<size; i++) {
                String suffix = (String) systemIdSuffixes.get(i);
                // For example, a registered "schemas/a.dtd" matches the id "base/schemas/a.dtd".
                if (systemId.endsWith(suffix)) {
                    // The value is read from the map under the suffix, so if a SYSTEM id was
                    // registered twice, the latest uri applies.
                    result = (String) systemIdMap.get(suffix);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Register a PUBLIC id → local URI mapping.
     *
     * @param publicId the PUBLIC identifier, e.g. {@code "-//W3C//DTD XHTML 1.0 Transitional//EN"}
     * @param uri      the local URI (as a String) to use instead
     */
    public void addPublicMapping(String publicId, String uri) {
        // Registering the same PUBLIC id again replaces its earlier uri.
        publicIdMap.put(publicId, uri);
    }

    /**
     * Core SAX entry point. See class docs for precedence rules.
     *
     * @param publicId the PUBLIC id from the document or {@code null}
     * @param systemId the SYSTEM id from the document or {@code null}
     * @return an {@link InputSource}:
     *         <ul>
     *           <li>for the SYSTEM id when it is a reachable {@code file:} URL</li>
     *           <li>for the mapped local URI when a PUBLIC id is given and mapped</li>
     *           <li>for the mapped local URI when no PUBLIC id is given and the SYSTEM id
     *               exactly matches or ends with a registered SYSTEM id</li>
     *           <li>for the original SYSTEM id when no PUBLIC id is given and no mapping exists</li>
     *           <li>{@code null} if a PUBLIC id has no mapping, or if both ids are missing</li>
     *         </ul>
     */
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {

        // A reachable file wins even when mappings exist for either id.
        if (systemId != null && isReachableFile(systemId)) {
            // If it exists, we don't resolve using the publicId
            return new InputSource(systemId);
        }

        if (publicId != null) {
            String result = (String) publicIdMap.get(publicId);
            if (result != null) {
                return new InputSource(result);
            }
            else {
                // With a PUBLIC id present, SYSTEM id mappings are not consulted; null leaves
                // resolution to the parser's default.
                return null;
            }
        }
        else if (systemId != null) {
            String result = findSuffixMapping(systemId);
            if (result != null) {
                return new InputSource(result);
            }
            else {
                // An unmapped SYSTEM id is passed back unchanged, not as null.
                return new InputSource(systemId);
            }
        }
        else {
            return null;
        }
    }

    /**
     * Register a SYSTEM id → local URI mapping.
     *
     * <p>The SYSTEM id is also appended to the suffix list so subsequent lookups can match
     * by {@link String#endsWith(String)} if exact lookup misses. Matching order is stable:
     * the suffix list is scanned in insertion order and the <em>first</em> match wins.</p>
     *
     * @param systemId the exact SYSTEM id as it appears in documents (still allows suffix matching)
     * @param uri      the local URI (as a String) to substitute
     */
    public void addSystemMapping(String systemId, String uri) {
        systemIdMap.put(systemId, uri);
        // A repeated SYSTEM id is appended again, so the list can hold duplicates; the earliest
        // position decides the scan order.
        systemIdSuffixes.add(systemId);
    }

    /**
     * Convenience constructor for a single SYSTEM id mapping.
     *
     * @param systemId a SYSTEM id to map
     * @param uri      the local URI (as a String) to use for that SYSTEM id
     */
    public CatalogEntityResolver(String systemId, String uri) {
        String[][] system = {
                {systemId, uri},
        };
        registerAll(system, null);
    }

    /**
     * Register SYSTEM id mappings from a 2D array of pairs.
     *
     * @param system array of {@code { { systemId, localUri }, ... }}
     */
    public CatalogEntityResolver(String [][] system) {
        registerAll(system, null);
    }

    /**
     * Register both SYSTEM id and PUBLIC id mappings from 2D arrays of pairs.
     *
     * @param system array of {@code { { systemId, localUri }, ... }} or {@code null}
     * @param pub    array of {@code { { publicId, localUri }, ... }} or {@code null}
     */
    public CatalogEntityResolver(String [][] system, String [][] pub) {
        registerAll(system, pub);
    }
}
