/*
 * Exercises the material list from home and from an invoice, its search settings, and the material
 * form under pricing modes A, M and W, which are chosen by the login each test sets up. It also
 * covers the size-and-colour attribute dialog and material images. Invoice tests go through
 * invoice(), which keeps the screen's controller in a field so a test can rebuild or background
 * it, and then reach the form by searching and tapping a row. Money values are awaited as text
 * because the form recalculates after each change. Native graphics mode gives bitmaps real pixels
 * for the image checks to read.
 */
package zalravo.zenscale.zensalesorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import zalravo.zenscale.zensalesorder.homeActivity.HomeActivity;
import zalravo.zenscale.zensalesorder.invoiceActivity.InvoiceActivity;
import zalravo.zenscale.zensalesorder.material.dialog_material_list;
import zalravo.zenscale.zensalesorder.utilsPack.display_image;

/** Materials: list, search settings, the material form in each pricing mode, attribute items, images. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialTest extends AppTestBase {
    /**
     * Compared with a bitmap's top-left pixel to tell that the expected image has been drawn.
     */
    private static final int RED = 0xFFE53935;
    /** The invoice screen that invoice() started, to send it to the background or rebuild it. */
    private ActivityController<InvoiceActivity> screen;

    private static View material(View root, String name) throws Exception {
        return row(list(root), R.id.tvMaterialName, name);
    }

    /**
     * Only a bitmap drawable can be read pixel by pixel; any other drawable, or none at all,
     * counts as not loaded yet.
     */
    private static boolean redImage(ImageView image) {
        Drawable d = image.getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(0, 0) == RED;
    }

    private dialog_material_list openFromHome() throws Exception {
        return openFromHome(start(HomeActivity.class));
    }

    /**
     * Grid position 2 opens the material list, whose first page holds ten rows.
     */
    private dialog_material_list openFromHome(HomeActivity home) throws Exception {
        ((GridView) home.findViewById(R.id.rvGrid)).performItemClick(null, 2, 0);
        dialog_material_list dialog = fragment(home, "dialogMaterialList");
        await("first page", () -> list(dialog.getView()).getAdapter().getItemCount() == 10);
        return dialog;
    }

    /** An invoice with a customer picked, and its material list open. */
    private InvoiceActivity invoice() {
        // Each call replaces screen, so later recreate calls act only on the latest invoice. The
        // customer is set directly through getCustomerDetails instead of the picker, and tapping
        // add item opens the material list.
        screen = launch(InvoiceActivity.class);
        InvoiceActivity invoice = screen.get();
        invoice.getCustomerDetails("Anand Traders", "C1001");
        click(invoice.getWindow().getDecorView(), R.id.tvAddItem);
        return invoice;
    }

    private View materialList(InvoiceActivity invoice) {
        return ((DialogFragment) fragment(invoice, "dialogMaterialList")).getView();
    }

    /** Searches the invoice's material list and taps the material, opening its form. */
    private View form(InvoiceActivity invoice, String term, String name) throws Exception {
        // Needs the list that invoice() opened. It looks for the dialogMaterialInfo tag, so it
        // suits manual search; barcode scan opens its form under another tag.
        View root = materialList(invoice);
        search(root, term);
        material(root, name).performClick();
        DialogFragment form = fragment(invoice, "dialogMaterialInfo");
        return form.getView();
    }

    private static void awaitNet(View form, String net) throws Exception {
        // Net value is awaited rather than read, since the form recalculates after each change.
        await("net " + net, () -> text(form, R.id.tvNetValue).equals("Net Value: " + net));
    }

    @Test
    public void homeListShowsPricesPagesAndSearches() throws Exception {
        loggedInDemo("A");
        View root = openFromHome().getView();
        // Prices show without decimals, and a blocked material carries a visible warning.
        assertEquals("Price : 850", text(material(root, "Cotton Shirt"), R.id.tvPrice));
        View blocked = material(root, "Leather Belt");
        assertEquals(View.VISIBLE, blocked.findViewById(R.id.tvWarningMsg).getVisibility());
        assertEquals("Out of stock", text(blocked, R.id.tvWarningMsg));

        // Paging grows the list from 10 to 14 rows, as for customers, without a toast.
        scrollToTheEndTwice(list(root));
        await("second page", () -> list(root).getAdapter().getItemCount() == 14);
        assertNull(ShadowToast.getTextOfLatestToast());

        search(root, "silk");
        await("one hit", () -> list(root).getAdapter().getItemCount() == 1);
        material(root, "Silk Saree");
    }

    @Test
    public void searchSettingsAreSavedAndPreselected() throws Exception {
        loggedInDemo("A");
        View list = openFromHome().getView();
        click(list, R.id.ivSetting);
        View settings = latestDialog().getWindow().getDecorView();
        // By default manual search is checked and the attribute option is hidden. Choosing barcode
        // stores isBarcodeScan and closes the settings dialog.
        assertTrue(((RadioButton) settings.findViewById(R.id.radio_button_manual)).isChecked());
        assertEquals(View.GONE, settings.findViewById(R.id.radio_button_multiple).getVisibility());
        click(settings, R.id.radio_button_barcode);
        assertEquals("isBarcodeScan", u.getString("isMaterialSearchMode", ""));
        assertFalse(latestDialog().isShowing());

        // With company code 5333 the attribute option appears, and the saved barcode mode is
        // preselected.
        u.setString("bukrs", "5333");
        click(list, R.id.ivSetting);
        settings = latestDialog().getWindow().getDecorView();
        assertTrue(((RadioButton) settings.findViewById(R.id.radio_button_barcode)).isChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.radio_button_multiple).getVisibility());
        click(settings, R.id.radio_button_multiple);
        assertEquals("isAttributeSearch", u.getString("isMaterialSearchMode", ""));
    }

    @Test
    public void barcodeScanSearchesAsYouTypeAndOpensASingleHit() throws Exception {
        loggedInDemo("A");
        u.setString("isMaterialSearchMode", "isBarcodeScan");
        InvoiceActivity invoice = invoice();
        DialogFragment list = fragment(invoice, "dialogMaterialList");
        type(list.getView(), R.id.edSearch, "M003");
        // Idling the main looper for 200 ms lets any delayed search posted by typing run. A single
        // barcode hit opens its form under the dialogMaterialInfo3 tag and closes the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await("form", () -> showing(fragment(invoice, "dialogMaterialInfo3")));
        assertFalse(showing(list));
        View form = ((DialogFragment) fragment(invoice, "dialogMaterialInfo3")).getView();
        await("calculated", () -> text(form, R.id.tvMaterialName).equals("Silk Saree"));

        click(invoice.getWindow().getDecorView(), R.id.tvAddItem);
        View codes = materialList(invoice);
        // Three terms are typed in quick succession before idling. Only the final term's five hits
        // may show, and settle() then confirms that no earlier search replaces them.
        for (String typed : new String[]{"M", "M0", "M01"}) type(codes, R.id.edSearch, typed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await("hits", () -> list(codes).getAdapter().getItemCount() == 5);
        settle();
        assertEquals(5, list(codes).getAdapter().getItemCount());
    }

    @Test
    public void modeAPricesFromTheServerAndRecalculates() throws Exception {
        loggedInDemo("A");
        InvoiceActivity invoice = invoice();
        View form = form(invoice, "shirt", "Cotton Shirt");
        // Mode A: quantity 1 at the server price of 850 gives a total of 850. SGST and CGST are
        // 21.25 each, 42.5 together, which is 5 percent, so net is 892.5.
        awaitNet(form, "892.5");
        assertEquals("PCS", text(form, R.id.tvUnit));
        assertEquals("Material Code: M001", text(form, R.id.tvMaterialCode));
        assertEquals("Hsn Code: 6205", text(form, R.id.tvHnsCode));
        assertEquals("1", text(form, R.id.etQty));
        assertEquals("850", text(form, R.id.etPrice));
        assertEquals("Mrp: 850", ((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.tilPrice)).getSuffixText().toString());
        assertEquals("Total Value: (Qty) 1 x (Price) 850 = 850", text(form, R.id.tvTotalValue));
        assertEquals("Total Tax: (SGST) 21.25 + (CGST) 21.25 = 42.5", text(form, R.id.tvTaxTotal));

        // The end icon raises the quantity to 2 (net 1785), and the start icon lowers it back to
        // 1.
        endIcon(form, R.id.tilQty);
        awaitNet(form, "1785");
        startIcon(form, R.id.tilQty);
        awaitNet(form, "892.5");

        click(form, R.id.etQty);
        // In mode A the quantity dialog hides the price field. Quantity 3 gives 2550 plus 127.5
        // tax, so net is 2677.5.
        View qty = ((DialogFragment) fragment(invoice, "dialogEnterQuantity2")).getView();
        assertEquals(View.GONE, qty.findViewById(R.id.tilPrice).getVisibility());
        type(qty, R.id.etQty, "3");
        click(qty, R.id.btnAdd);
        awaitNet(form, "2677.5");

        click(form, R.id.etDiscount);
        DialogFragment discounts = fragment(invoice, "dialogDiscountList");
        row(list(discounts.getView()), R.id.tvDiscountName, "Dealer Discount").performClick();
        // The discount takes 255 off 2550, leaving 2295; 5 percent tax adds 114.75, so net is
        // 2409.75. The field shows the discount's code, and its end icon clears the discount back
        // to 2677.5.
        awaitNet(form, "2409.75");
        assertEquals("D10", text(form, R.id.etDiscount));
        assertEquals("Total Discount - 255", text(form, R.id.tvDiscountTotal));
        endIcon(form, R.id.tilDiscount);
        awaitNet(form, "2677.5");

        // Done adds one invoice line, showing quantity, unit, price and the untaxed 2550 beside
        // the taxed net.
        click(form, R.id.btnDone);
        assertEquals(1, invoice.listModelMaterialCalculations.size());
        View line = row(invoice.rvList, R.id.tvName, "Cotton Shirt");
        assertEquals("3 (PCS) x 850  =  2550", text(line, R.id.tvQtyBasePrice));
        assertEquals("2677.5", text(line, R.id.tvNetValue));
    }

    @Test
    public void modeMWaitsForATypedQuantityAndPriceAndChecksThem() throws Exception {
        // Mode M leaves the quantity empty, so picking a discount first is refused with a toast
        // and the form stays open.
        loggedIn("2000", "manual", "key-2000-manual", "Ravi Kumar", "M");
        InvoiceActivity invoice = invoice();
        View form = form(invoice, "shirt", "Cotton Shirt");
        assertEquals("Material Code: M001", text(form, R.id.tvMaterialCode));
        assertEquals("", text(form, R.id.etQty));
        click(form, R.id.etDiscount);
        row(list(((DialogFragment) fragment(invoice, "dialogDiscountList")).getView()), R.id.tvDiscountName, "Dealer Discount").performClick();
        assertEquals("Enter Qty", ShadowToast.getTextOfLatestToast());
        assertTrue(showing(fragment(invoice, "dialogMaterialInfo")));

        click(form, R.id.etPrice);
        DialogFragment dialog = fragment(invoice, "dialogEnterQuantity1");
        View qty = dialog.getView();
        // Each row holds the typed quantity, the typed price and the expected toast. A lone dot
        // counts as no quantity and zero is refused; then a price is required and must be
        // non-zero. The dialog stays open throughout.
        String[][] checks = {{".", "", "Enter Qty"}, {"0", "", "Qty cannot be zero"}, {"2", "", "Enter Price"}, {"2", "0", "Price cannot be zero"}};
        for (String[] check : checks) {
            type(qty, R.id.etQty, check[0]);
            type(qty, R.id.etPrice, check[1]);
            click(qty, R.id.btnAdd);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
            assertTrue(showing(dialog));
        }
        // Quantity 2 is still typed from the last check, so 2 x 700 = 1400, and 70 tax gives 1470.
        type(qty, R.id.etPrice, "700");
        click(qty, R.id.btnAdd);
        assertFalse(showing(dialog));
        awaitNet(form, "1470");
        assertEquals("700", text(form, R.id.etPrice));
    }

    @Test
    public void modeWAsksWithTheWholesalePrice() throws Exception {
        loggedIn("3000", "whole", "key-3000-whole", "Meera Das", "W");
        View form = form(invoice(), "shirt", "Cotton Shirt");
        // Mode W fills the price with 700 instead of 850; with 35 tax the net is 735.
        awaitNet(form, "735");
        assertEquals("700", text(form, R.id.etPrice));
    }

    @Test
    public void theSameMaterialTwiceIsAlreadyAdded() throws Exception {
        loggedInDemo("A");
        InvoiceActivity invoice = invoice();
        View form = form(invoice, "shirt", "Cotton Shirt");
        awaitNet(form, "892.5");
        click(form, R.id.btnDone);
        click(invoice.getWindow().getDecorView(), R.id.tvAddItem);
        View list = materialList(invoice);
        search(list, "shirt");
        // Tapping a material already on the invoice shows a toast and adds no second line.
        material(list, "Cotton Shirt").performClick();
        assertEquals("Material already added", ShadowToast.getTextOfLatestToast());
        assertEquals(1, invoice.listModelMaterialCalculations.size());
    }

    @Test
    public void formsCloseWhenTheScreenIsRebuilt() throws Exception {
        loggedInDemo("A");
        View form = form(invoice(), "shirt", "Cotton Shirt");
        click(form, R.id.etDiscount);
        // Rebuilding drops both the form and the discount list opened from it.
        screen.recreate();
        assertNull(fragment(screen.get(), "dialogMaterialInfo"));
        assertNull(fragment(screen.get(), "dialogDiscountList"));

        // The second half logs in with attribute search and a new invoice, which replaces screen.
        // It opens a size cell's quantity dialog and checks that rebuilding drops both dialogs.
        loggedIn("5333", "attr", "key-5333-attr", "Joseph Paul", "A");
        u.setString("isMaterialSearchMode", "isAttributeSearch");
        InvoiceActivity invoice = invoice();
        View list = materialList(invoice);
        search(list, "polo");
        material(list, "Polo Shirt").performClick();
        RecyclerView colours = list(((DialogFragment) fragment(invoice, "dialogAttributeWiseMaterial")).getView());
        click(row(colours.getChildAt(0).findViewById(R.id.gvSizes), R.id.tvSizeId, "S"), R.id.etQty);
        screen.recreate();
        assertNull(fragment(screen.get(), "dialogAttributeWiseMaterial"));
        assertNull(fragment(screen.get(), "dialogEnterQuantity"));
    }

    /** Taps the size cell of a colour row of the attribute dialog and enters a quantity. */
    private void size(InvoiceActivity invoice, RecyclerView colours, int colour, String size, String qty) throws Exception {
        // Colour rows and size cells are read as laid-out children, so they must be on screen. The
        // cell then shows the quantity as a double: for example, 2 becomes 2.0.
        RecyclerView grid = colours.getChildAt(colour).findViewById(R.id.gvSizes);
        View cell = row(grid, R.id.tvSizeId, size);
        click(cell, R.id.etQty);
        View dialog = ((DialogFragment) fragment(invoice, "dialogEnterQuantity")).getView();
        type(dialog, R.id.etQty, qty);
        click(dialog, R.id.btnAdd);
        assertEquals(Double.parseDouble(qty) + "", text(cell, R.id.etQty));
    }

    @Test
    public void attributeItemsJoinTheInvoiceBySizeAndColour() throws Exception {
        loggedIn("5333", "attr", "key-5333-attr", "Joseph Paul", "A");
        u.setString("isMaterialSearchMode", "isAttributeSearch");
        InvoiceActivity invoice = invoice();
        View list = materialList(invoice);
        search(list, "polo");
        View article = material(list, "Polo Shirt");
        // The article row lists its colours in the unit slot, after a leading space.
        assertEquals(" Red, Blue", text(article, R.id.tvUnit));
        article.performClick();
        View dialog = ((DialogFragment) fragment(invoice, "dialogAttributeWiseMaterial")).getView();
        assertEquals("Polo Shirt", text(dialog, R.id.tvHead));
        RecyclerView colours = list(dialog);
        assertEquals("Red", text(colours.getChildAt(0), R.id.tvColor));

        // Red S gets 2, red S-M gets 1 and blue S gets 4. Three items result: red S with 3, red M,
        // and blue S with 4. The total of 8 is 3 + 1 + 4, so the S-M entry counts toward both red
        // S and red M.
        size(invoice, colours, 0, "S", "2");
        size(invoice, colours, 0, "S-M", "1");
        size(invoice, colours, 1, "S", "4");
        click(dialog, R.id.tvAdd);
        // The items are awaited while the screen is stopped with its state saved, so adding them
        // must finish in the background. The screen is then resumed to read the totals.
        screen.pause().stop().saveInstanceState(new Bundle());
        await("items", () -> invoice.listModelMaterialCalculations.size() == 3);
        screen.start().resume();
        assertEquals("3", invoice.listModelMaterialCalculations.get(0).getQuantity());
        assertEquals("POLO-RED-M", invoice.listModelMaterialCalculations.get(1).getMatnr());
        assertEquals("POLO-BLU-S", invoice.listModelMaterialCalculations.get(2).getMatnr());
        assertEquals("4", invoice.listModelMaterialCalculations.get(2).getQuantity());
        await("totals", () -> invoice.tvTotalQty.getText().toString().equals("8"));
    }

    @Test
    public void imagesShowInTheListAndFormAndOpenTheImageScreen() throws Exception {
        loggedInDemo("A");
        HomeActivity home = start(HomeActivity.class);
        View root = openFromHome(home).getView();
        ImageView image = material(root, "Cotton Shirt").findViewById(R.id.ivImg);
        // The list image loads after the row shows. Tapping it starts the image screen, which lays
        // out two images.
        await("list image", () -> redImage(image));
        image.performClick();
        Activity images = next(home);
        assertTrue(images instanceof display_image);
        View all = images.findViewById(R.id.llImages);
        assertEquals(2, ((android.view.ViewGroup) all).getChildCount());
        await("first image", () -> redImage((ImageView) ((android.view.ViewGroup) all).getChildAt(0)));

        // A new invoice's form for the same material shows the image too.
        View form = form(invoice(), "shirt", "Cotton Shirt");
        await("form image", () -> redImage(form.findViewById(R.id.ivImg)));
    }
}
