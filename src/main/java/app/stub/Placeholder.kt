package app.stub

// Empty class.
class Placeholder
