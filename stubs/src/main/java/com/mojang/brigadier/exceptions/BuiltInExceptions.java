// Stand-in for brigadier's built-in command errors (unknown command, expected number, ...), as plain messages.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/**
 * Unlike Brigadier, these error types are static fields here rather than methods reached through
 * CommandSyntaxException.BUILT_IN_EXCEPTIONS, and only some of Brigadier's kinds exist.
 */
public final class BuiltInExceptions {
    /**
     * Brigadier's own message for this is just "Unknown command".
     */
    public static final SimpleCommandExceptionType DISPATCHER_UNKNOWN_COMMAND = simple("Unknown or incomplete command");
    public static final SimpleCommandExceptionType DISPATCHER_UNKNOWN_ARGUMENT = simple("Incorrect argument for command");
    public static final SimpleCommandExceptionType DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR = simple("Expected whitespace to end one argument, but found trailing data");
    public static final DynamicCommandExceptionType READER_EXPECTED_SYMBOL = new DynamicCommandExceptionType(s -> new LiteralMessage("Expected '" + s + "'"));
    public static final SimpleCommandExceptionType READER_EXPECTED_INT = simple("Expected integer");
    public static final DynamicCommandExceptionType READER_INVALID_INT = new DynamicCommandExceptionType(s -> new LiteralMessage("Invalid integer '" + s + "'"));
    public static final SimpleCommandExceptionType READER_EXPECTED_DOUBLE = simple("Expected double");
    public static final DynamicCommandExceptionType READER_INVALID_DOUBLE = new DynamicCommandExceptionType(s -> new LiteralMessage("Invalid double '" + s + "'"));
    public static final SimpleCommandExceptionType READER_EXPECTED_BOOL = simple("Expected bool");
    public static final DynamicCommandExceptionType READER_INVALID_BOOL = new DynamicCommandExceptionType(s -> new LiteralMessage("Invalid bool, expected true or false but found '" + s + "'"));
    public static final SimpleCommandExceptionType READER_EXPECTED_START_OF_QUOTE = simple("Expected quote to start a string");
    public static final SimpleCommandExceptionType READER_EXPECTED_END_OF_QUOTE = simple("Unclosed quoted string");
    public static final DynamicCommandExceptionType READER_INVALID_ESCAPE = new DynamicCommandExceptionType(s -> new LiteralMessage("Invalid escape sequence '" + s + "' in quoted string"));

    private BuiltInExceptions() {
    }

    private static SimpleCommandExceptionType simple(String message) { return new SimpleCommandExceptionType(new LiteralMessage(message)); }
}
