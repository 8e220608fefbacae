package com.intel.ebsqa.helperclass;

import com.intel.ebsqa.listeners.customEventListener;
import com.intel.ebsqa.wrappers.LoggerWrapper;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 *
 * This class takes screenshots of the full screen
 * 
 */
public class TakeScreenShot {
    
      static LoggerWrapper log = new LoggerWrapper(customEventListener.class);
  
    
    /**
     * Take full screen shot and save it as a png file
     * 
     * @param outputFilePath
     */
    public static void takeFullScreenShot(String outputFilePath){
        try
        {
            // The format name doubles as the file extension, so outputFilePath must be given
            // without one. "shot" is written as "shot.png".
            String fileFormat="png";
            // Creating a Robot throws when no display is available. That lands in the catch and is
            // only logged, so the caller gets no file and no exception.
            Robot robot = new Robot();  
            //Capture full screen  
            Rectangle screenRect = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());  
            BufferedImage screenFullImage = robot.createScreenCapture(screenRect);  
            //Save full screenshot to local system  
            ImageIO.write(screenFullImage, fileFormat, new File(outputFilePath+"."+fileFormat));
            log.info("Full screenshot taken successfully "+outputFilePath+"."+fileFormat);
        }
        catch (Exception ex)
        {
           log.error(ex.getStackTrace());
        }
    }
}
