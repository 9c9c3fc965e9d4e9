// Stand-in for Brigadier's CommandDispatcher: parses and runs a typed line through the registered nodes, and completes one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        ArgumentBuilder<S, ?> node = null;
        while (reader.canRead()) {
            if (node != null) {
                if (reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                reader.skip();
            }
            node = parseNode(nodes, reader, source, arguments);
            nodes = node.children;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /** Literals first, then arguments; a node whose requirement fails is not there for this source. */
    private ArgumentBuilder<S, ?> parseNode(List<ArgumentBuilder<S, ?>> nodes, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (!node.requirement.test(source)) continue;
            if (node instanceof LiteralArgumentBuilder<?> literal) {
                String word = reader.readToken();
                if (word.equals(literal.literal)) return node;
                reader.setCursor(start);
            }
        }
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (!node.requirement.test(source) || !(node instanceof RequiredArgumentBuilder<?, ?> argument)) continue;
            try {
                arguments.put(argument.name, argument.type.parse(reader));
                if (!reader.canRead() || reader.peek() == ' ') return node;
                error = new CommandSyntaxException("Incorrect argument for command");
            } catch (CommandSyntaxException e) {
                error = e;
            }
            reader.setCursor(start);
        }
        throw error;
    }

    /** What the chat box's Tab offers for the last, unfinished word of the line. */
    @SuppressWarnings("unchecked")
    public List<String> complete(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        while (true) {
            int start = reader.getCursor();
            try {
                ArgumentBuilder<S, ?> node = parseNode(nodes, reader, source, arguments);
                if (!reader.canRead()) throw new CommandSyntaxException("unfinished");
                reader.skip();
                nodes = node.children;
            } catch (CommandSyntaxException e) {
                reader.setCursor(start);
                break;
            }
        }
        String partial = reader.getRemaining();
        List<String> out = new ArrayList<>();
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (!node.requirement.test(source)) continue;
            if (node instanceof LiteralArgumentBuilder<?> literal) {
                out.add(literal.literal);
            } else if (node instanceof RequiredArgumentBuilder<?, ?> argument && argument.suggestions != null) {
                // Unlike Brigadier, the provider gets an empty SuggestionsBuilder with no typed
                // input or start offset, so it cannot narrow its own list; the filter below does
                // that instead.
                out.addAll(((SuggestionProvider<S>) argument.suggestions).getSuggestions(new CommandContext<>(source, arguments), new SuggestionsBuilder()).join().list());
            }
        }
        // This filter is case-sensitive, whereas Brigadier matches literal suggestions against the
        // typed word without regard to case.
        out.removeIf(s -> !s.startsWith(partial));
        return out;
    }
}
