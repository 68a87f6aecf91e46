/*
 * Checks Ioc's container rules. bind maps an implementation class to an interface with a scope,
 * and build does the same through a BeanBuilder that receives the application context. get
 * resolves by type: singleton scope gives one instance, prototype gives a new one per call, an
 * unbound concrete class gives one instance per class, and an unbound interface gives null. setUp
 * initialises Ioc with the application before each test.
 */
package net.duohuo.core.ioc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IocTest {

    interface Service {
    }

    public static class ServiceImpl implements Service {
    }

    /**
     * A concrete class with no binding at all.
     */
    public static class Plain {
    }

    @Before
    public void setUp() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void boundSingletonIsBuiltOnce() {
        // Singleton scope: the first get builds a ServiceImpl, and later gets return that same
        // object.
        Ioc.bind(ServiceImpl.class).to(Service.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        Service first = Ioc.get(Service.class);
        assertTrue(first instanceof ServiceImpl);
        assertSame(first, Ioc.get(Service.class));
    }

    @Test
    public void prototypeIsBuiltEachTime() {
        Ioc.bind(ServiceImpl.class).to(Service.class).scope(Instance.InstanceScope.SCOPE_PROTOTYPE);
        // Prototype scope: two gets give two distinct objects.
        assertNotSame(Ioc.get(Service.class), Ioc.get(Service.class));
    }

    @Test
    public void builderGetsTheApplicationContext() {
        final Context[] seen = new Context[1];
        // The builder receives a Context and returns the instance; seen captures which Context it
        // was given.
        Ioc.build(new Instance.BeanBuilder() {
            @Override
            public Object builder(Context context) {
                seen[0] = context;
                return new ServiceImpl();
            }
        }).to(Service.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        // Both gets happen before seen is checked, so the builder has surely run, and singleton
        // scope makes both results the same object.
        assertSame(Ioc.get(Service.class), Ioc.get(Service.class));
        assertSame(RuntimeEnvironment.getApplication(), seen[0]);
    }

    @Test
    public void unboundClassIsOnePerClassAndUnboundInterfaceIsNull() {
        assertNotNull(Ioc.get(Plain.class));
        assertSame(Ioc.get(Plain.class), Ioc.get(Plain.class));
        // An interface cannot be constructed, so with no binding get answers null instead of
        // throwing.
        assertNull(Ioc.get(Service.class));
    }
}
