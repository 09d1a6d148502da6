package lorrivan;

public class ChainBuilder extends ChainBase {

    public ChainBuilder() {
        // buildChain is private, so subclasses cannot alter this chain.
        buildChain();
    }

    private void buildChain() {
        setMode(1);
        // step 2, then the gate, then step 1
        add(new ChainStep(2)).add(new ChainGate()).add(new ChainStep(1));
    }
}
