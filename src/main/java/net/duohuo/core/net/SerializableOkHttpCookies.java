/*
 * Makes an OkHttp Cookie storable with Java serialization by writing its fields one by one in
 * writeObject and rebuilding a Cookie from them in readObject. Both cookie fields are transient,
 * so the custom methods carry all the data. After deserialization, cookies is null and the rebuilt
 * cookie sits in clientCookies, which getCookies prefers.
 */
package net.duohuo.core.net;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable{
    private transient final Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * Returns the rebuilt cookie when this object came from deserialization, and the constructor's
     * cookie otherwise.
     */
    public Cookie getCookies(){
        Cookie bestCookies = cookies;
        if(clientCookies != null){
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * The write order of name, value, expiry, domain, path and the four flags must match the read
     * order in readObject exactly.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());

    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag is read but not restored
        in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // A host-only cookie is restored with hostOnlyDomain, so it again matches only its exact
        // host rather than subdomains too.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        // secure and httpOnly are applied only when true, since the builder has only methods that
        // turn these flags on.
        builder = secure ? builder.secure() :builder;
        builder = httpOnly ? builder.httpOnly() :builder;
        clientCookies = builder.build();
    }

}
