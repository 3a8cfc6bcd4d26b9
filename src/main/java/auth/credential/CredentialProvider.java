/*
 * Turns a credential type name into a ready authenticator. The constructor lower-cases the name
 * once. Each createAuthenticator call then matches it by prefix, builds a new authenticator and
 * calls init on it before returning.
 */
package auth.credential;

import sdk.client.core.auth.exception.CredentialException;
import sdk.client.core.auth.util.StringHelper;

import java.util.Locale;

public class CredentialProvider implements AuthenticatorFactory {
    private final String type;

    public CredentialProvider(String type) {
        // The ROOT locale makes "BASIC" match "basic" whatever the default locale is. A null type
        // fails here with a NullPointerException.
        this.type = type.toLowerCase(Locale.ROOT);
    }

    public static CredentialProvider createGlobal() {
        return new CredentialProvider("global");
    }

    public static CredentialProvider createBasic() {
        return new CredentialProvider("basic");
    }

    @Override
    public Authenticator createAuthenticator() {
        if (StringHelper.isEmpty(type)) {
            throw new CredentialException("credential type is empty");
        }

        // This is a prefix test, so "basic2" also yields a basic authenticator. A name matching
        // neither prefix falls through to the exception.
        if (type.startsWith("basic")) {
            AbstractAuthenticator<BasicAuthenticator> authenticator = new BasicAuthenticator();
            authenticator.init();
            return authenticator;
        }

        if (type.startsWith("global")) {
            AbstractAuthenticator<GlobalAuthenticator> authenticator = new GlobalAuthenticator();
            authenticator.init();
            return authenticator;
        }

        throw new CredentialException("unsupported credential type: " + type);
    }
}
