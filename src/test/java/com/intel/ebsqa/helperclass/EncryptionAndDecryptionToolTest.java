/*
 * Opens the encryption tool's window before each test, finds its text fields, buttons and labels
 * by walking the component tree, and disposes the window afterwards. Every click and text change
 * runs on the event dispatch thread through onEdt, which waits for it to finish. The asserts then
 * read the fields, the system clipboard and the status labels. Fields are told apart only by their
 * position in the window, and buttons by their text plus a position among buttons with the same
 * text.
 */
package com.intel.ebsqa.helperclass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the encryption tool through its real window, as a user would.
 */
class EncryptionAndDecryptionToolTest {

    private Frame frame;
    // message, encryption key, encrypted result; the same on the decryption side
    private JTextComponent message, key, result, toDecrypt, decryptionKey, decrypted;

    @BeforeEach
    void openWindow() throws Exception {
        EncryptionAndDecryptionTool.main(new String[0]);
        // Waits for all work already queued on the event dispatch thread, so the window exists
        // before the frames are searched.
        SwingUtilities.invokeAndWait(() -> { });
        // Frame.getFrames can still list frames disposed by earlier tests, so only a showing frame
        // with the tool's title is taken; if several match, the last one wins.
        for (Frame each : Frame.getFrames()) {
            if ("Encryption And Decryption Tool".equals(each.getTitle()) && each.isShowing()) {
                frame = each;
            }
        }
        // The fields come back in depth-first component order, which gives the fixed positions
        // used below.
        List<JTextComponent> fields = collect(frame, JTextComponent.class, new ArrayList<>());
        // order in the window: the two message areas, the two keys, the two result areas
        message = fields.get(0);
        toDecrypt = fields.get(1);
        key = fields.get(2);
        decryptionKey = fields.get(3);
        result = fields.get(4);
        decrypted = fields.get(5);
    }

    @AfterEach
    void closeWindow() throws Exception {
        // Disposing the frame means the next test's search finds only its own window showing.
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    @Test
    void encryptCopyAndDecryptGiveTheMessageBack() throws Exception {
        onEdt(() -> {
            // The non-ASCII letters check that the round trip keeps characters outside ASCII.
            message.setText("Secret message äß");
            key.setText("myKey");
            button("Encrypt", 0).doClick();
            button("Copy Encrypted Value", 0).doClick();
        });
        String encrypted = result.getText();
        assertNotEquals("", encrypted);
        assertNotEquals("Secret message äß", encrypted);
        // The copy button has to put exactly the encrypted text on the system clipboard.
        assertEquals(encrypted, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        assertTrue(labels().contains("Your encryption result is copied!"));

        onEdt(() -> {
            // Pasting from the clipboard makes decryption use the value the copy button put there,
            // not the text read from the result field.
            toDecrypt.paste();
            decryptionKey.setText("myKey");
            button("Decrypt", 0).doClick();
            button("Copy Decrypted Value", 0).doClick();
        });
        assertEquals("Secret message äß", decrypted.getText());
        assertTrue(labels().contains("Your decryption result is copied!"));
    }

    @Test
    void blankInputWrongKeyAndMissingResultShowErrors() throws Exception {
        // Every field is still blank here, so each button shows its error label instead of
        // producing a result.
        onEdt(() -> button("Encrypt", 0).doClick());
        assertTrue(labels().contains("Please enter the string to encrypt"));
        assertEquals("", result.getText());

        onEdt(() -> button("Decrypt", 0).doClick());
        assertTrue(labels().contains("Please enter the string to decrypt"));

        onEdt(() -> button("Copy Encrypted Value", 0).doClick());
        assertTrue(labels().contains("Your encryption result is not available"));
        onEdt(() -> button("Copy Decrypted Value", 0).doClick());
        assertTrue(labels().contains("Your decryption result is not available"));

        // Encrypting with one key and decrypting with another has to fail with the key error and
        // leave the decrypted field empty.
        onEdt(() -> {
            message.setText("hello");
            key.setText("right key");
            button("Encrypt", 0).doClick();
            toDecrypt.setText(result.getText());
            decryptionKey.setText("wrong key");
            button("Decrypt", 0).doClick();
        });
        assertTrue(labels().contains("Please enter valid decryption key to decrypt"));
        assertEquals("", decrypted.getText());
    }

    @Test
    void clearEmptiesOnlyItsOwnSide() throws Exception {
        // Clear with index 0 is the first Clear button in component order, and it empties the
        // encryption side.
        onEdt(() -> {
            message.setText("hello");
            key.setText("k");
            button("Encrypt", 0).doClick();
            toDecrypt.setText(result.getText());
            decryptionKey.setText("k");
            button("Decrypt", 0).doClick();
            button("Copy Decrypted Value", 0).doClick();
            button("Clear", 0).doClick();
        });
        assertEquals("", message.getText() + key.getText() + result.getText());
        // The decryption side keeps its result and its copied message after the first Clear.
        assertEquals("hello", decrypted.getText());
        assertTrue(labels().contains("Your decryption result is copied!"));

        // The second Clear empties the decryption side and removes the last status message, so no
        // label starting with Your or Please is left.
        onEdt(() -> button("Clear", 1).doClick());
        assertEquals("", toDecrypt.getText() + decryptionKey.getText() + decrypted.getText());
        assertTrue(labels().stream().noneMatch(text -> text.startsWith("Your ") || text.startsWith("Please ")));
    }

    /**
     * Among the buttons with the given text, index picks the nth in component order; get throws
     * when fewer exist.
     */
    private AbstractButton button(String text, int index) {
        return collect(frame, AbstractButton.class, new ArrayList<>()).stream()
                .filter(button -> text.equals(button.getText())).toList().get(index);
    }

    private List<String> labels() {
        return collect(frame, JLabel.class, new ArrayList<>()).stream().map(JLabel::getText).toList();
    }

    /**
     * A recursive walk in which the type check and the descent both apply to every child, so
     * matches nested inside other matches are found too.
     */
    private static <T> List<T> collect(Container parent, Class<T> type, List<T> found) {
        for (Component child : parent.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                collect((Container) child, type, found);
            }
        }
        return found;
    }

    private static void onEdt(Runnable action) throws Exception {
        // invokeAndWait rethrows anything the action throws, wrapped in InvocationTargetException,
        // so a failure on the event dispatch thread fails the test.
        SwingUtilities.invokeAndWait(action);
    }
}
