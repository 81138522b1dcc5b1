package com.ixlevex.ingredientrecognition.model;

/**
 * Undirected edge between two vertices of a graph.
 */
public class Edge<T> {
    private final T source;
    private final T dest;

    public Edge(T source, T dest) {
        this.source = source;
        this.dest = dest;
    }

    public T getSource() {
        return source;
    }

    public T getDest() {
        return dest;
    }
}
