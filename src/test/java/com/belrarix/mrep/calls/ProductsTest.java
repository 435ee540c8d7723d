package com.belrarix.mrep.calls;

import static org.junit.Assert.assertTrue;

import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.productlist.ProductActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Home's "Products": the company's products under their brands, with code and price. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsProductsByBrand() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.drawer(home, 26);
        ProductActivity products = StubRun.next(home, ProductActivity.class);

        StubRun.waitFor("the products", () -> StubRun.shows(products, "Cardiol 10 mg"));
        assertTrue(StubRun.shows(products, "Neurox"));
        assertTrue(StubRun.shows(products, "560"));
    }
}
