package com.obmetia.architect.common.bluetoothprint;

/**
 * Command language of a connected printer.
 */
public enum PrinterCommand {
    /**
     * ESC/POS receipt commands.
     */
    ESC
}
