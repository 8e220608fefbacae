package com.intel.ebsqa.helperclass;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Swing tool for encrypting and decrypting strings with a user supplied key.
 */
public class EncryptionAndDecryptionTool extends JFrame {

    private JFrame frmEncryptionAndDecryption;
    private JScrollPane jScrollStringToEncrypt;
    private JScrollPane jScrollEncryptedString;
    private JScrollPane jScrollStringToDecrypt;
    private JScrollPane jScrollDecryptedString;

    private JLabel lblStringToEncrypt, lblStringToDecrypt;
    private JTextField textBoxEncryptionKey, textBoxDecryptionKey;
    private JTextArea textAreaEncryptedString, textAreaDecryptedString;
    private JLabel lblEncryptionKey, lblDecryptionKey;
    private JButton btnEncrypt, btnCopyEncryptedValue;
    private JLabel lblCopyEncryptedValue, lblEnterStringToEncrypt;
    private JLabel lblEnterStringToDecrypt;
    private JButton btnDecrypt, btnCopyDecryptedValue;
    private JLabel lblCopyDecryptedValue;

    private JTextArea textAreaEncryptString, textAreaDecryptString;

    /**
     * Launch the application.
     */
    public static void main(String[] args) {
        // invokeLater builds and shows the window on the Swing event dispatch thread. If the
        // constructor throws, the exception is logged and no window is shown.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    EncryptionAndDecryptionTool window = new EncryptionAndDecryptionTool();
                    window.frmEncryptionAndDecryption.setVisible(true);
                } catch (Exception ex) {
                    Logger.getLogger(EncryptionAndDecryptionTool.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }

    /**
     * Create the application.
     */
    public EncryptionAndDecryptionTool() {
        initialize();
    }

    /**
     * Initialize the contents of the frame.
     */
    private void initialize() {
        frmEncryptionAndDecryption = new JFrame();
        frmEncryptionAndDecryption.setTitle("Encryption And Decryption Tool");
        frmEncryptionAndDecryption.getContentPane().setBackground(new Color(250, 250, 210));
        frmEncryptionAndDecryption.setBounds(100, 100, 796, 584);
        frmEncryptionAndDecryption.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Null layout means every component below is placed only by its own setBounds call. A
        // component added without bounds would have zero size and not appear.
        frmEncryptionAndDecryption.getContentPane().setLayout(null);

        //label for giving name
        lblStringToEncrypt = new JLabel();
        lblStringToEncrypt.setBounds(80, 50, 300, 30);
        lblStringToEncrypt.setFont(new Font("Dialog", Font.BOLD, 18));
        lblStringToEncrypt.setForeground(new Color(0, 0, 51));
        lblStringToEncrypt.setHorizontalAlignment(SwingConstants.CENTER);
        lblStringToEncrypt.setText("Message to Encrypt ");
        frmEncryptionAndDecryption.getContentPane().add(lblStringToEncrypt);

        //providing ScrollPane for long length input
        jScrollStringToEncrypt = new JScrollPane();
        jScrollStringToEncrypt.setBounds(97, 81, 267, 102);

        // TextArea for Getting inputs from the user for long inputs
        textAreaEncryptString = new JTextArea();
        textAreaEncryptString.setBorder(new LineBorder(new Color(0, 0, 0)));
        textAreaEncryptString.setFont(new Font("Dialog", Font.PLAIN, 14));
        textAreaEncryptString.setColumns(20);
        textAreaEncryptString.setRows(5);
        textAreaEncryptString.setBounds(97, 81, 267, 102);
        jScrollStringToEncrypt.setViewportView(textAreaEncryptString);
        frmEncryptionAndDecryption.getContentPane().add(jScrollStringToEncrypt);

        //label which displayes decrypt string to decrypt
        lblStringToDecrypt = new JLabel();
        lblStringToDecrypt.setBounds(393, 50, 261, 30);
        lblStringToDecrypt.setFont(new Font("Dialog", Font.BOLD, 18));
        lblStringToDecrypt.setForeground(new Color(0, 0, 51));
        lblStringToDecrypt.setHorizontalAlignment(SwingConstants.CENTER);
        lblStringToDecrypt.setText("Message to Decrypt");
        frmEncryptionAndDecryption.getContentPane().add(lblStringToDecrypt);

        //ScrollPane to drcrypt string
        jScrollStringToDecrypt = new JScrollPane();
        jScrollStringToDecrypt.setBounds(406, 81, 267, 102);

        // TextArea for Getting inputs from the user for long inputs to decrypt
        textAreaDecryptString = new JTextArea();
        textAreaDecryptString.setRows(5);
        textAreaDecryptString.setFont(new Font("Dialog", Font.PLAIN, 14));
        textAreaDecryptString.setColumns(20);
        textAreaDecryptString.setBorder(new LineBorder(new Color(0, 0, 0)));
        textAreaDecryptString.setBounds(406, 81, 267, 102);
        jScrollStringToDecrypt.setViewportView(textAreaDecryptString);
        frmEncryptionAndDecryption.getContentPane().add(jScrollStringToDecrypt);

        //Label captioning the encryption key field
        lblEncryptionKey = new JLabel();
        lblEncryptionKey.setBounds(97, 215, 110, 33);
        lblEncryptionKey.setFont(new Font("Dialog", Font.BOLD, 14));
        lblEncryptionKey.setForeground(new Color(204, 51, 0));
        lblEncryptionKey.setText("Encryption Key");
        lblEncryptionKey.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));
        frmEncryptionAndDecryption.getContentPane().add(lblEncryptionKey);

        // for retrieving encrytion key 
        textBoxEncryptionKey = new JTextField();
        textBoxEncryptionKey.setBounds(211, 215, 153, 33);
        textBoxEncryptionKey.setBackground(new Color(255, 255, 255));
        textBoxEncryptionKey.setForeground(new Color(0, 0, 0));
        textBoxEncryptionKey.setHorizontalAlignment(SwingConstants.CENTER);
        frmEncryptionAndDecryption.getContentPane().add(textBoxEncryptionKey);

        //Label captioning the decryption key field
        lblDecryptionKey = new JLabel();
        lblDecryptionKey.setBounds(406, 215, 110, 33);
        lblDecryptionKey.setFont(new Font("Dialog", Font.BOLD, 14));
        lblDecryptionKey.setForeground(new Color(204, 51, 0));
        lblDecryptionKey.setText("Decryption Key");
        lblDecryptionKey.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));
        frmEncryptionAndDecryption.getContentPane().add(lblDecryptionKey);

        // retieving key value from user for decryption
        textBoxDecryptionKey = new JTextField();
        textBoxDecryptionKey.setBounds(520, 215, 153, 33);
        textBoxDecryptionKey.setBackground(new Color(255, 255, 255));
        textBoxDecryptionKey.setForeground(new Color(0, 0, 0));
        textBoxDecryptionKey.setHorizontalAlignment(SwingConstants.CENTER);
        frmEncryptionAndDecryption.getContentPane().add(textBoxDecryptionKey);

        //ENCRYPT Button Implementation
        btnEncrypt = new JButton();
        btnEncrypt.setBounds(97, 275, 90, 30);
        btnEncrypt.setBackground(new Color(0, 51, 51));
        btnEncrypt.setFont(new Font("Dialog", Font.BOLD, 14));
        btnEncrypt.setForeground(new Color(255, 255, 255));
        btnEncrypt.setText("Encrypt");
        btnEncrypt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                encryptActionPerformed(evt);
            }
        });
        frmEncryptionAndDecryption.getContentPane().add(btnEncrypt);

        // this button copies encyptedvalue for user
        btnCopyEncryptedValue = new JButton();
        btnCopyEncryptedValue.setBounds(200, 275, 164, 30);
        btnCopyEncryptedValue.setBackground(new Color(102, 0, 0));
        btnCopyEncryptedValue.setFont(new Font("Dialog", Font.BOLD, 12));
        btnCopyEncryptedValue.setForeground(new Color(255, 255, 255));
        btnCopyEncryptedValue.setText("Copy Encrypted Value");
        btnCopyEncryptedValue.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copyencryptActionPerformed(evt);
            }
        });
        frmEncryptionAndDecryption.getContentPane().add(btnCopyEncryptedValue);

        //ScrollPane holding the encrypted value
        jScrollEncryptedString = new JScrollPane();
        jScrollEncryptedString.setBounds(97, 330, 267, 102);

        //this text box will display encryption value
        textAreaEncryptedString = new JTextArea();
        textAreaEncryptedString.setRows(5);
        textAreaEncryptedString.setFont(new Font("Dialog", Font.PLAIN, 14));
        textAreaEncryptedString.setColumns(20);
        textAreaEncryptedString.setBorder(new LineBorder(new Color(0, 0, 0)));
        textAreaEncryptedString.setBounds(97, 330, 267, 102);
        jScrollEncryptedString.setViewportView(textAreaEncryptedString);
        frmEncryptionAndDecryption.getContentPane().add(jScrollEncryptedString);

        /**
         * this label will specify the message that the encryption value is
         * copied
         *
         */
        lblCopyEncryptedValue = new JLabel();
        lblCopyEncryptedValue.setBounds(97, 450, 267, 20);
        lblCopyEncryptedValue.setForeground(new Color(0, 128, 0));
        lblCopyEncryptedValue.setHorizontalAlignment(SwingConstants.CENTER);
        frmEncryptionAndDecryption.getContentPane().add(lblCopyEncryptedValue);

        //this label shows prompts and errors for the encryption side
        lblEnterStringToEncrypt = new JLabel();
        // This label has the same rectangle as lblCopyEncryptedValue. Every handler clears one
        // whenever it sets the other, so their texts never overlap on screen.
        lblEnterStringToEncrypt.setBounds(97, 450, 267, 20);
        lblEnterStringToEncrypt.setForeground(new Color(165, 42, 42));
        lblEnterStringToEncrypt.setHorizontalAlignment(SwingConstants.CENTER);
        frmEncryptionAndDecryption.getContentPane().add(lblEnterStringToEncrypt);

        // DECRYPTION Button Implementation
        btnDecrypt = new JButton();
        btnDecrypt.setBounds(406, 275, 90, 30);
        btnDecrypt.setBackground(new Color(0, 51, 51));
        btnDecrypt.setFont(new Font("Dialog", Font.BOLD, 14));
        btnDecrypt.setForeground(new Color(255, 255, 255));
        btnDecrypt.setText("Decrypt");
        btnDecrypt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                decryptActionPerformed(evt);
            }
        });
        frmEncryptionAndDecryption.getContentPane().add(btnDecrypt);

        //label showing prompts and errors for the decryption side
        lblEnterStringToDecrypt = new JLabel();
        // This label has the same rectangle as lblCopyDecryptedValue, so the handlers keep at most
        // one of the two filled at a time.
        lblEnterStringToDecrypt.setBounds(406, 450, 267, 20);
        lblEnterStringToDecrypt.setForeground(new Color(165, 42, 42));
        lblEnterStringToDecrypt.setHorizontalAlignment(SwingConstants.CENTER);
        frmEncryptionAndDecryption.getContentPane().add(lblEnterStringToDecrypt);

        //scroll pane holding the decrypted value
        jScrollDecryptedString = new JScrollPane();
        jScrollDecryptedString.setBounds(406, 330, 267, 102);

        // text area to display the decrypted value
        textAreaDecryptedString = new JTextArea();
        textAreaDecryptedString.setRows(5);
        textAreaDecryptedString.setFont(new Font("Dialog", Font.PLAIN, 14));
        textAreaDecryptedString.setColumns(20);
        textAreaDecryptedString.setBorder(new LineBorder(new Color(0, 0, 0)));
        textAreaDecryptedString.setBounds(97, 330, 267, 102);
        jScrollDecryptedString.setViewportView(textAreaDecryptedString);
        frmEncryptionAndDecryption.getContentPane().add(jScrollDecryptedString);

        // COPY VALUE button
        btnCopyDecryptedValue = new JButton();
        btnCopyDecryptedValue.setBounds(509, 275, 164, 30);
        btnCopyDecryptedValue.setBackground(new Color(102, 0, 0));
        btnCopyDecryptedValue.setFont(new Font("Dialog", Font.BOLD, 12));
        btnCopyDecryptedValue.setForeground(new Color(255, 255, 255));
        btnCopyDecryptedValue.setText("Copy Decrypted Value");
        btnCopyDecryptedValue.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copydecryptActionPerformed(evt);
            }
        });
        frmEncryptionAndDecryption.getContentPane().add(btnCopyDecryptedValue);

        // label message to inndicate value copied
        lblCopyDecryptedValue = new JLabel();
        lblCopyDecryptedValue.setBounds(406, 450, 267, 20);
        lblCopyDecryptedValue.setForeground(new Color(0, 128, 0));
        lblCopyDecryptedValue.setHorizontalAlignment(SwingConstants.CENTER);
        frmEncryptionAndDecryption.getContentPane().add(lblCopyDecryptedValue);
        JButton btnEncryptClear = new JButton();
        btnEncryptClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearEncryptionArea(e);
            }
        });
        btnEncryptClear.setText("Clear");
        btnEncryptClear.setForeground(Color.WHITE);
        btnEncryptClear.setFont(new Font("Dialog", Font.BOLD, 14));
        btnEncryptClear.setBackground(new Color(0, 51, 51));
        btnEncryptClear.setBounds(274, 494, 90, 30);
        frmEncryptionAndDecryption.getContentPane().add(btnEncryptClear);
        JButton btnDecryptClear = new JButton();
        btnDecryptClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearDecryptionArea(e);
            }
        });
        btnDecryptClear.setText("Clear");
        btnDecryptClear.setForeground(Color.WHITE);
        btnDecryptClear.setFont(new Font("Dialog", Font.BOLD, 14));
        btnDecryptClear.setBackground(new Color(0, 51, 51));
        btnDecryptClear.setBounds(583, 494, 90, 30);
        frmEncryptionAndDecryption.getContentPane().add(btnDecryptClear);
        setSize(new Dimension(850, 499));
        // This runs after the frame is sized and replaces the 100,100 origin given in setBounds,
        // centring the frame on the screen.
        frmEncryptionAndDecryption.setLocationRelativeTo(null);
    }

    /**
     * Encryption action method to perform encryption by using an AES/ECB/PKCS5Padding
     * algorithm. If a string is given, provide the encrypted value, else show
     * an error message
     *
     * @param evt
     */
    private void encryptActionPerformed(java.awt.event.ActionEvent evt) {
        // Any exception from key setup, cipher creation or encoding ends up as the message in
        // lblEnterStringToEncrypt. Whatever was already in textAreaEncryptedString is left as it
        // was.
        try {
            /**
             * Retrieve data from text fields/text area
             */
            String strToEncrypt = textAreaEncryptString.getText();
            String secret = textBoxEncryptionKey.getText();
            /*
                * If user not enter data in stringToEncrypt area then ask for
                * the string to encrypt and reset the related labels
             */
            if (StringUtils.isNullOrBlank(strToEncrypt)) {
                lblEnterStringToEncrypt.setText("Please enter the string to encrypt");
                lblCopyDecryptedValue.setText("");
                lblCopyEncryptedValue.setText("");
                lblEnterStringToDecrypt.setText("");
            } else {
                // All four status labels are reset so that no message from an earlier action stays
                // visible next to the new result.
                lblEnterStringToEncrypt.setText("");
                lblCopyDecryptedValue.setText("");
                lblCopyEncryptedValue.setText("");
                lblEnterStringToDecrypt.setText("");

                /**
                 * Initiate encryption action Retrieving key val from encryptionKey
                 * text field. Declare cipher instance using
                 * "AES/ECB/PKCS5Padding" algorithm. Init ciper method, get
                 * value and encode it.
                 */
                setKey(secret);
                // setKey must run before init, because the cipher is keyed with the static
                // secretKey that setKey assigns. That field is shared by the encrypt and decrypt
                // paths.
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                // The plaintext is UTF-8 encoded, padded to whole 16-byte blocks, then Base64
                // encoded. A 5-byte message gives 16 bytes and 24 characters. A 16-byte message
                // gets a full extra padding block, giving 32 bytes and 44 characters. No IV is
                // used, so the output depends only on the message and the key text.
                textAreaEncryptedString.setText(Base64.getEncoder().encodeToString(cipher.doFinal(strToEncrypt.getBytes("UTF-8"))));
            }
        } catch (Exception e) {
            lblEnterStringToEncrypt.setText(e.getMessage());
        }
    }

    /**
     * Init vector set to byte array
     */
    static byte[] initVectorBytes = new byte[8];

    /**
     * IV spec, declared as null
     */
    static IvParameterSpec ivParameterSpec = null;
    /**
     * Static, so this key is shared by every instance and both buttons. It always holds whichever
     * key was derived most recently.
     */
    private static SecretKeySpec secretKey;
    private static byte[] key;

    /**
     * Method for setting the AES key from the SHA-1 digest of the given
     * string. Errors from getBytes or the digest lookup are printed.
     *
     */
    public static void setKey(String myKey) {
        MessageDigest sha = null;
        try {
            // If getBytes or the digest lookup throws, secretKey keeps the value from the previous
            // call, or null on the first call. cipher.init then fails inside the calling handler's
            // try block.
            key = myKey.getBytes("UTF-8");
            sha = MessageDigest.getInstance("SHA-1");
            // SHA-1 always yields 20 bytes, whatever the length of the key text. For example,
            // "abc" is 3 bytes in and 20 bytes out.
            key = sha.digest(key);
            //keep only the first 128 bits of the digest
            key = Arrays.copyOf(key, 16);
            // Sixteen bytes give an AES-128 key. The same key text always derives the same key,
            // which is what lets the decryption side rebuild it from the same text.
            secretKey = new SecretKeySpec(key, "AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decryption action method
     *
     * @param evt
     */
    private void decryptActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // The decryption key text is turned into a key the same way as on the encryption side.
            // It must match the encryption key text exactly, including case and spaces.
            String secret = textBoxDecryptionKey.getText();

            String strToDecrypt = textAreaDecryptString.getText();
            /*
                * If user not enter data in stringToDecrypt area then ask for
                * the string to decrypt and reset the related labels
             */
            if (StringUtils.isNullOrBlank(strToDecrypt)) {
                lblEnterStringToDecrypt.setText("Please enter the string to decrypt");
                lblCopyDecryptedValue.setText("");
                lblCopyEncryptedValue.setText("");
                lblEnterStringToEncrypt.setText("");
            } else {
                lblEnterStringToDecrypt.setText("");
                lblCopyDecryptedValue.setText("");
                lblCopyEncryptedValue.setText("");
                lblEnterStringToEncrypt.setText("");

                // initiate decryption 
                setKey(secret);
                //create the cipher with the algorithm you choose
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
                // The transformation name differs from the encrypt side only in letter case.
                // Cipher lookup ignores case, so both sides use the same mode and padding.
                cipher.init(Cipher.DECRYPT_MODE, secretKey);
                // Base64 decoding runs before the cipher, so text that is not valid Base64 fails
                // there. A wrong key usually fails the padding check in doFinal. Both reach the
                // catch below, and the bytes are read back as UTF-8 to match the encoding used
                // when encrypting.
                textAreaDecryptedString.setText(new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt)), "UTF-8"));
            }
        } catch (Exception e) {
            /*
                * This method throws errors when user try to decrypt wrong command. So
                * displays message for the user to ask correct secret key.        
             */

            lblEnterStringToDecrypt.setText("Please enter valid decryption key to decrypt");
            // The output is cleared so that an earlier successful result cannot be copied after a
            // failed attempt.
            textAreaDecryptedString.setText("");
        }
    }

    /**
     * Method to copy the encryption value to the system clipboard. If no
     * value is available, a warning is shown to the user to perform
     * encryption
     *
     * @param evt
     */
    private void copyencryptActionPerformed(java.awt.event.ActionEvent evt) {
        String encryptedValue = textAreaEncryptedString.getText();
        // With nothing to copy, the clipboard is left unchanged and only the warning label is
        // filled.
        if (StringUtils.isNullOrBlank(encryptedValue)) {
            lblCopyEncryptedValue.setText("");
            lblEnterStringToEncrypt.setText("Your encryption result is not available");
            lblCopyDecryptedValue.setText("");
            lblEnterStringToDecrypt.setText("");
        } else {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // The owner is null, so nothing is notified when another program later replaces the
            // clipboard contents.
            clipboard.setContents(new StringSelection(textAreaEncryptedString.getText()), null);
            lblCopyEncryptedValue.setText("Your encryption result is copied!");
            lblEnterStringToEncrypt.setText("");
            lblCopyDecryptedValue.setText("");
            lblEnterStringToDecrypt.setText("");
        }
    }

    /**
     * Method to copy the decryption value to the system clipboard. If no
     * value is available, a warning is shown to the user to perform
     * decryption
     *
     * @param evt
     */
    private void copydecryptActionPerformed(java.awt.event.ActionEvent evt) {
        String decryptedValue = textAreaDecryptedString.getText();
        // With nothing to copy, the clipboard is left unchanged and only the warning label is
        // filled.
        if (StringUtils.isNullOrBlank(decryptedValue)) {
            lblCopyDecryptedValue.setText("");
            lblCopyEncryptedValue.setText("");
            lblEnterStringToEncrypt.setText("");
            lblEnterStringToDecrypt.setText("Your decryption result is not available");
        } else {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // The owner is null, so nothing is notified when the clipboard contents are later
            // replaced.
            clipboard.setContents(new StringSelection(textAreaDecryptedString.getText()), null);
            lblCopyDecryptedValue.setText("Your decryption result is copied!");
            lblCopyEncryptedValue.setText("");
            lblEnterStringToEncrypt.setText("");
            lblEnterStringToDecrypt.setText("");
        }
    }

    /**
     * Method to clear encryption area
     *
     * @param evt
     */
    private void clearEncryptionArea(java.awt.event.ActionEvent evt) {
        // This clears only the encryption side: input, key, output and both of its labels. The
        // decryption side and the shared static key are left untouched.
        lblEnterStringToEncrypt.setText("");
        lblCopyEncryptedValue.setText("");
        textAreaEncryptString.setText("");
        textBoxEncryptionKey.setText("");
        textAreaEncryptedString.setText("");
    }

    /**
     * Method to clear decryption area
     *
     * @param evt
     */
    private void clearDecryptionArea(java.awt.event.ActionEvent evt) {
        // This clears only the decryption side: input, key, output and both of its labels. The
        // encryption side and the shared static key are left untouched.
        lblCopyDecryptedValue.setText("");
        lblEnterStringToDecrypt.setText("");
        textAreaDecryptString.setText("");
        textBoxDecryptionKey.setText("");
        textAreaDecryptedString.setText("");
    }
}
