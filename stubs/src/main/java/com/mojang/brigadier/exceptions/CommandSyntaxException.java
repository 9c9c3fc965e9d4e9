// Stand-in for Brigadier's CommandSyntaxException, with the one built-in exception the mod raises.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public static final BuiltIn BUILT_IN_EXCEPTIONS = new BuiltIn();

    /**
     * Unlike Brigadier's, this exception keeps no type, only the message.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }

    public static final class BuiltIn {
        public ExceptionType dispatcherUnknownArgument() {
            return new ExceptionType("Incorrect argument for command");
        }
    }

    public record ExceptionType(String message) {
        public CommandSyntaxException create() {
            return new CommandSyntaxException(message);
        }
    }
}
