// Stand-in for Brigadier: registered commands, run by their typed name.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command.getCommand());
    }

    /**
     * An unknown name throws NullPointerException here, where Brigadier throws
     * CommandSyntaxException.
     */
    public int execute(String input, S source) {
        return commands.get(input).run(new CommandContext<>(source));
    }
}
